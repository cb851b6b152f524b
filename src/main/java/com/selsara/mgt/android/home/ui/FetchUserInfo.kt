/*
 * Loads the current user's UserInfoBean with a GET request that follows the same build order as
 * the other fetch helpers. The caller's block runs before NetConfig's interceptor, and the result
 * type is attached before the call. The call blocks its thread, and the response is handed to the
 * request's converter.
 */
package com.selsara.mgt.android.home.ui

import com.selsara.mgt.android.home.bean.UserInfoBean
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
suspend fun CoroutineScope.fetchUserInfo(
    path: String,
    tag: Any? = null,
    block: (UrlRequest.() -> Unit)? = null
): UserInfoBean {
    coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    // The scope's CoroutineExceptionHandler, which may be null, becomes the request group.
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    // Caller settings such as OldAccountUserInfoRequestConfig are applied here, before the
    // interceptor runs.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<UserInfoBean>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter()
            .onConvert<UserInfoBean>(typeOf<UserInfoBean>().javaType, response) as UserInfoBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Unexpected converter errors become ConvertException, so callers deal only with Net
        // exception types.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
