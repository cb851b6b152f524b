/*
 * Stand-in for Net (com.drake.net), which no registry reached here serves: requests run on the IO
 * dispatcher and give a deferred result converted into M.
 */
package com.drake.net

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import java.io.IOException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<M> = send(UrlRequest(), Method.GET, path, tag, block, typeOf<M>())

inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = send(BodyRequest(), Method.POST, path, tag, block, typeOf<M>())

inline fun <reified M> CoroutineScope.Delete(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<M> = send(UrlRequest(), Method.DELETE, path, tag, block, typeOf<M>())

@PublishedApi
@OptIn(ExperimentalStdlibApi::class)
internal fun <M, R : BaseRequest> CoroutineScope.send(
    request: R, method: Method, path: String, tag: Any?, block: (R.() -> Unit)?, type: KType
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    request.setPath(path)
    request.method = method
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(type)
    val okRequest = request.buildRequest()
    val response = try {
        request.okHttpClient.newCall(okRequest).execute()
    } catch (e: IOException) {
        throw NetException(okRequest, e.message, e)
    }
    try {
        @Suppress("UNCHECKED_CAST")
        response.request.converter().onConvert<M>(type.javaType, response) as M
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
})
