/*
 * Hooks into mini-program page lifecycle points. When a page starts, it sends the stored login
 * token with that page's app id through SendToken2MiniProgram. Resume, pause and destroy only log
 * the page URL.
 */
package com.selsara.mgt.android.mpaas_config

import android.util.Log
import com.alibaba.ariver.app.api.Page
import com.alibaba.ariver.app.api.point.page.PageDestroyPoint
import com.alibaba.ariver.app.api.point.page.PagePausePoint
import com.alibaba.ariver.app.api.point.page.PageResumePoint
import com.alibaba.ariver.app.api.point.page.PageStartedPoint
import com.tencent.mmkv.MMKV

/**
 * 小程序页面生命周期扩展：页面启动时把登录token传给小程序。
 */
class PageLifeCycleExtension : PageStartedPoint, PageResumePoint, PagePausePoint, PageDestroyPoint {
    override fun onPageStarted(page: Page) {
        // A missing token is sent as an empty string rather than skipped; the !! throws if
        // defaultMMKV() returns null.
        SendToken2MiniProgram.sendToken(MMKV.defaultMMKV()!!.decodeString("token") ?: "", page.app.appId)
    }

    override fun onPageResume(page: Page) {
        Log.i("小程序", "onPageResume: " + page.pageUrl)
    }

    override fun onPagePause(page: Page) {
        Log.i("小程序", "onPagePause: " + page.pageUrl)
    }

    override fun onPageDestroy(page: Page) {
        Log.i("小程序", "onPageDestroy: " + page.pageUrl)
    }
}
