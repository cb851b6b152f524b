/*
 * Sends one GET request and converts the body into T, a subtype of OtherUserHeadNickBean.
 * loadUserInfoNickAndHead calls it with UserInfoRequestConfig as the block. The steps run in a
 * fixed order: build the UrlRequest, apply the block, apply any global interceptor, record the
 * Kotlin type, then execute synchronously.
 */
package com.selsara.mgt.android.home.ui

import com.selsara.mgt.android.rong_im.OtherUserHeadNickBean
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
suspend inline fun <reified T : OtherUserHeadNickBean> CoroutineScope.getOtherUserHeadNickBean(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): T {
    coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // Stores typeOf<T>() on the request builder, so it has to happen before buildRequest() to be
    // part of the built request.
    request.okHttpRequest.setKType(typeOf<T>())
    // execute() blocks the current thread until the response arrives, which is why
    // loadUserInfoNickAndHead runs this on Dispatchers.IO.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter().onConvert<T>(typeOf<T>().javaType, response) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
