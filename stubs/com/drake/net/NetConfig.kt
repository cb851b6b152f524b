/*
 * Stand-in for Net (com.drake.net), which no registry reached here serves: real HTTP through
 * OkHttp, JSON through Gson. The system property "net.base.url" (for example
 * http://127.0.0.1:8080), when set, replaces the scheme, host and port of every request, so that
 * runs and tests reach the backend stand-in on this machine.
 */
package com.drake.net

import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

object NetConfig {
    var host: String = ""
    var requestInterceptor: RequestInterceptor? = null
    var converter: NetConverter = NetConverter.DEFAULT
    var okHttpClient: OkHttpClient = OkHttpClient()
}
