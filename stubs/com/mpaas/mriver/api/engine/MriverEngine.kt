/*
 * Stand-in for the mPaaS mini-program engine (com.mpaas.mriver), which no registry reached here
 * serves: keeps the registered bridge extensions and dispatches a page's call of an action by name
 * to the extension's @ActionFilter method, binding its API context, named params and callback.
 */
package com.mpaas.mriver.api.engine

import android.app.Activity
import com.alibaba.ariver.app.api.Page
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam
import com.alibaba.ariver.engine.api.bridge.model.ApiContext
import com.alibaba.ariver.kernel.api.annotation.ActionFilter
import com.alibaba.fastjson.JSONObject

object MriverEngine {
    val bridges = LinkedHashMap<Class<*>, Any>()

    @JvmStatic
    fun registerBridge(extension: Class<*>) {
        bridges[extension] = extension.getDeclaredConstructor().newInstance()
    }

    /** A page's call of [action]; false when no registered extension has it. */
    @JvmStatic
    fun callBridge(activity: Activity?, action: String, params: JSONObject, callback: BridgeCallback?): Boolean {
        for ((type, extension) in bridges) {
            val method = type.methods.firstOrNull { it.name == action && it.isAnnotationPresent(ActionFilter::class.java) } ?: continue
            val args = method.parameterAnnotations.map { annotations ->
                when (val binding = annotations.firstOrNull()) {
                    is BindingApiContext -> ApiContext(activity)
                    is BindingParam -> params.getString(binding.value)
                    is BindingCallback -> callback
                    else -> null
                }
            }
            method.invoke(extension, *args.toTypedArray())
            return true
        }
        return false
    }

    @JvmStatic
    fun sendToRender(page: Page?, event: String, data: JSONObject, callback: BridgeCallback?) {
        page?.renderEvents?.add(event to data)
    }
}
