/*
 * Sends one POST request with a body and converts the response into T, a subtype of
 * RongImTokenBean. It follows the same sequence as the GET helpers but starts from a BodyRequest,
 * so the caller's block, such as RongTokenPostConfig, can set a JSON body as well as headers.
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
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 在当前协程中同步执行 POST 请求，并把响应转换为 [T]
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T : RongImTokenBean> CoroutineScope.postRongImTokenBean(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): T {
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    // The caller's block runs before the global interceptor, so the interceptor sees the body and
    // headers the block set.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<T>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter().onConvert<T>(typeOf<T>().javaType, response) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other error, such as a parse failure, is rethrown as a ConvertException that carries
        // the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
