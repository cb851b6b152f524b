/*
 * Stand-in for the mini-program kernel (com.alibaba.ariver): the result of a mini-program update.
 */
package com.alibaba.ariver.resource.api.appinfo

import com.alibaba.ariver.resource.api.models.AppModel

interface UpdateAppCallback {
    fun onSuccess(list: List<AppModel>)
    fun onError(e: UpdateAppException)
}

class UpdateAppException(message: String) : Exception(message)
