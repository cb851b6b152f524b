/*
 * Stand-in for Net (com.drake.net): a request being built. buildRequest() joins NetConfig.host
 * and the path, and applies the "net.base.url" setting (see NetConfig).
 */
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.reflect.KType

enum class Method { GET, POST, DELETE }

abstract class BaseRequest {
    var method = Method.GET
    var okHttpRequest: Request.Builder = Request.Builder()
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient
    private var path = ""
    private val queries = ArrayList<Pair<String, String>>()

    fun setPath(path: String?) {
        this.path = path ?: ""
    }

    /** The group a request belongs to (the caller's exception handler), kept as a tag. */
    fun setGroup(id: Any?) {
        okHttpRequest.tag(Group::class.java, Group(id))
    }

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    /**
     * This always adds a URL query parameter, even on a BodyRequest. Net instead puts a
     * BodyRequest's param pair into a form body.
     */
    fun param(name: String, value: String?) = addQuery(name, value)

    fun addQuery(name: String, value: String?) {
        if (value != null) queries.add(name to value)
    }

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    protected open fun requestBody(): RequestBody? = null

    fun buildRequest(): Request {
        var url = (if (path.startsWith("http")) path else NetConfig.host + path).toHttpUrl()
        System.getProperty("net.base.url")?.takeIf { it.isNotEmpty() }?.toHttpUrl()?.let {
            url = url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build()
        }
        val builder = url.newBuilder()
        queries.forEach { (name, value) -> builder.addQueryParameter(name, value) }
        return okHttpRequest.url(builder.build()).method(method.name, requestBody()).build()
    }

    class Group(val id: Any?)
}

class UrlRequest : BaseRequest()

class BodyRequest : BaseRequest() {
    private var json: String? = null

    fun json(vararg body: Pair<String, Any?>) {
        json = Gson().toJson(mapOf(*body))
    }

    override fun requestBody(): RequestBody =
        (json ?: "").toRequestBody(if (json == null) null else "application/json; charset=utf-8".toMediaType())
}

fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter
