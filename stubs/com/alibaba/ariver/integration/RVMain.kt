/*
 * Stand-in for the mini-program kernel (com.alibaba.ariver): creates (preloads) a page of a mini
 * program.
 */
package com.alibaba.ariver.integration

import android.app.Activity
import android.os.Bundle
import com.alibaba.ariver.app.api.App
import com.alibaba.ariver.app.api.Page
import com.mpaas.mriver.api.resource.MriverResource

interface CreatePageCallback {
    fun onPageCreate(page: Page)
}

object RVMain {
    @JvmStatic
    fun createPage(activity: Activity, appId: String, preload: Boolean, startParams: Bundle, sceneParams: Bundle?, callback: CreatePageCallback) {
        MriverResource.install(appId)
        callback.onPageCreate(Page(App(appId), startParams.getString("page") ?: "", startParams.getString("query"), activity))
    }
}
