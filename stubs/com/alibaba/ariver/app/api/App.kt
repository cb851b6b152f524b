/*
 * Stand-in for the mini-program kernel (com.alibaba.ariver), which no registry reached here serves:
 * a running mini program, its pages and the manager of the running ones.
 */
package com.alibaba.ariver.app.api

import android.app.Activity
import com.alibaba.fastjson.JSONObject

class App(val appId: String) {
    var activePage: Page? = null
}

class Page(val app: App, val pageUrl: String, val query: String?, val activity: Activity?) {
    /** Events the app sent to this page's render (see MriverEngine.sendToRender). */
    val renderEvents = ArrayList<Pair<String, JSONObject>>()

    fun exit() {
        activity?.finish()
    }
}

class AppManager {
    private val running = ArrayList<App>()

    fun findTopAppById(appId: String): App? = running.lastOrNull { it.appId == appId }

    fun add(app: App) {
        running.add(app)
    }

    fun remove(app: App) {
        running.remove(app)
    }
}
