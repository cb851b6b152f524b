/*
 * Runs one GET request synchronously inside a suspend call and turns the response into the reified
 * type T, a subtype of IamInfoBean. The request is built first, then adjusted by the caller's
 * block, then by any global interceptor, and finally executed on the calling thread by its OkHttp
 * client.
 */
package com.selsara.mgt.android.home.ui

import com.selsara.mgt.android.home.bean.IamInfoBean
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 在当前协程中同步执行 GET 请求，并把响应转换为 [T]
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T : IamInfoBean> CoroutineScope.getIamInfoBean(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): T {
    // Throws a cancellation exception up front if the context's job is already cancelled, so no
    // request is sent.
    coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<T>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        // Cancellation and Net errors pass through unchanged, and any other converter failure is
        // wrapped together with the response.
        return response.request.converter().onConvert<T>(typeOf<T>().javaType, response) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
