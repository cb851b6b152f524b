/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): the core result callback.
 */
package io.rong.imlib

interface IRongCoreCallback {
    abstract class ResultCallback<T> {
        abstract fun onSuccess(t: T?)
        abstract fun onError(e: IRongCoreEnum.CoreErrorCode)
    }
}

interface IRongCoreEnum {
    enum class CoreErrorCode { RC_NET_UNAVAILABLE }
}
