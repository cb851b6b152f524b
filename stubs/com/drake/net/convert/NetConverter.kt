/*
 * Stand-in for Net (com.drake.net): turns a response into the asked type. A String asks for the
 * raw body; any other type is read from the JSON body with Gson. An HTTP error status becomes a
 * NetException carrying the server's message.
 */
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.Response
import java.lang.reflect.Type

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        val DEFAULT = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? {
                val body = response.body?.string() ?: ""
                if (!response.isSuccessful) throw NetException(response.request, serverMessage(body, response.code))
                if (succeed == String::class.java) return body as R
                return Gson().fromJson<R>(body, succeed)
                    ?: throw ConvertException(response, "empty body")
            }
        }

        /** The "msg" or "message" field of a JSON error body, else the body itself. */
        fun serverMessage(body: String, code: Int): String = try {
            val json = JsonParser.parseString(body).asJsonObject
            (json.get("msg") ?: json.get("message")).asString
        } catch (e: Exception) {
            body.ifEmpty { "HTTP $code" }
        }
    }
}
