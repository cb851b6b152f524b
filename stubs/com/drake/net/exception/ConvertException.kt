/*
 * Stand-in for Net (com.drake.net): a response body that does not convert into the asked type.
 */
package com.drake.net.exception

import okhttp3.Response

class ConvertException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null
) : NetException(response.request, message, cause)
