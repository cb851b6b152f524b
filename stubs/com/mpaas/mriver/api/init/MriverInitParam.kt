/*
 * Stand-in for the mPaaS mini-program engine (com.mpaas.mriver): its start-up component, which runs
 * the app's callback.
 */
package com.mpaas.mriver.api.init

import com.mpaas.core.MPInitParam

class MriverInitParam private constructor() : MPInitParam.ComponentInitParam {
    private var callback: MriverInitCallback? = null

    interface MriverInitCallback {
        fun onInit()
        fun onError(exception: Exception)
    }

    fun setMriverInitCallback(callback: MriverInitCallback) {
        this.callback = callback
    }

    override fun init() {
        try {
            callback?.onInit()
        } catch (e: Exception) {
            callback?.onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getDefault() = MriverInitParam()
    }
}
