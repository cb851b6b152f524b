/*
 * Stand-in for the RongCloud call library (io.rong.calllib): the record of an ended call.
 */
package io.rong.calllib.message

import io.rong.calllib.RongCallCommon
import io.rong.imlib.MessageTag
import io.rong.message.JsonMessage

@MessageTag("RC:VCSummary")
class CallSTerminateMessage(val mediaType: RongCallCommon.CallMediaType) : JsonMessage("mediaType" to mediaType.name)
