/*
 * Requests a RongIM token as a RongImTokenBean by a POST. The request is built in a set order:
 * path, method, exception handler, tag and caller block, with NetConfig's interceptor last. The
 * call is executed synchronously and the response goes to the request's converter. Cancellation
 * and NetException are passed through, and other failures are wrapped in ConvertException.
 */
package com.selsara.mgt.android.home.ui

import com.selsara.mgt.android.home.bean.RongImTokenBean
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType

import java.util.concurrent.CancellationException

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * 使用post方法发起请求
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postRongImToken(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): RongImTokenBean {
    // If the scope is already cancelled, this throws before the body is built.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    // The method is set before the caller block, so the block can still change it.
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    // The block is expected to supply the body, for example through OldAccountRongTokenPostConfig.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<RongImTokenBean>())
    // This call blocks the current thread until the server responds.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter()
            .onConvert<RongImTokenBean>(typeOf<RongImTokenBean>().javaType, response) as RongImTokenBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
