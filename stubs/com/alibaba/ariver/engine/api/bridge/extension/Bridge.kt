/*
 * Stand-in for the mini-program kernel (com.alibaba.ariver): the answer of a bridge call.
 */
package com.alibaba.ariver.engine.api.bridge.extension

import com.alibaba.fastjson.JSONObject

interface BridgeCallback {
    fun sendJSONResponse(response: JSONObject)
}

class BridgeResponse private constructor(private val success: Boolean) {
    fun get() = JSONObject().apply { put("success", success) }

    companion object {
        @JvmField
        val SUCCESS = BridgeResponse(true)
    }
}
