/*
 * Fetches the head and nick data of another user as an OtherUserHeadNickBean through a GET request
 * made on the calling coroutine. The request takes the path, method, exception handler, tag and
 * caller block in turn, and the global interceptor runs last so it sees every earlier change. The
 * result type goes onto the OkHttp request before the call is executed.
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

import java.util.concurrent.CancellationException

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * 默认使用get方法发起请求
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.fetchOtherUserHeadNick(
    path: String,
    tag: Any? = null,
    block: (UrlRequest.() -> Unit)? = null
): OtherUserHeadNickBean {
    // If the scope is already cancelled, this throws CancellationException before any request is
    // built.
    coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<OtherUserHeadNickBean>())
    // OkHttp's execute() is synchronous, so the thread is blocked until the response arrives
    // instead of suspending.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter()
            .onConvert<OtherUserHeadNickBean>(typeOf<OtherUserHeadNickBean>().javaType, response) as OtherUserHeadNickBean
    } catch (e: CancellationException) {
        // Cancellation and NetException errors are rethrown unchanged; any other converter failure
        // is wrapped with the response.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
