/*
 * Stand-in for the mini-program kernel (com.alibaba.ariver): the engine's services and the
 * proxies the app sets.
 */
package com.alibaba.ariver.kernel.common

import com.alibaba.ariver.app.api.AppManager

object RVProxy {
    private val proxies = HashMap<Class<*>, Any>(mapOf(AppManager::class.java to AppManager()))

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = proxies[type] as T

    @JvmStatic
    fun <T : Any> set(type: Class<T>, proxy: T) {
        proxies[type] = proxy
    }
}
