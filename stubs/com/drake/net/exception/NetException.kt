/*
 * Stand-in for Net (com.drake.net): the failure of a request (no answer, an HTTP error status).
 */
package com.drake.net.exception

import okhttp3.Request
import java.io.IOException

open class NetException(
    open val request: Request,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)
