/*
 * Stand-in for the RongCloud call library (io.rong.calllib): call media types.
 */
package io.rong.calllib

class RongCallCommon {
    enum class CallMediaType { AUDIO, VIDEO }
}
