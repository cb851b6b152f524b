/*
 * Stand-in for the mPaaS mini-program engine (com.mpaas.mriver): a page's title bar, made by the
 * app's TitleViewFactoryProxy.
 */
package com.mpaas.mriver.base.view.title

import android.content.Context
import android.view.View
import com.alibaba.ariver.app.api.App
import com.alibaba.ariver.app.api.Page

interface ITitleView {
    fun getContentView(): View
    fun setTitle(title: String?)
    fun attachPage(page: Page)
}

interface TitleViewFactoryProxy {
    fun createTitle(context: Context, app: App): ITitleView
}
