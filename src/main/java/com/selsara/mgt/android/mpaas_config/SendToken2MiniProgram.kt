/*
 * Connects the native app with mini programs run by mPaaS Mriver. It pushes the login token to a
 * mini program that is already running, and it launches the mini program at a given page with the
 * token, plus an optional id, in the startup query. It also preloads mini program pages and
 * triggers package updates. The token comes from the default MMKV store under "token", the same
 * key the bridge logout actions remove, so launches after a logout carry no token. sendToken
 * reaches only an app that is already running, while the launch methods pass the token through the
 * query instead.
 */
package com.selsara.mgt.android.mpaas_config

import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.alibaba.ariver.app.api.App
import com.alibaba.ariver.app.api.AppManager
import com.alibaba.ariver.app.api.Page
import com.alibaba.ariver.integration.CreatePageCallback
import com.alibaba.ariver.integration.RVMain
import com.alibaba.ariver.kernel.common.RVProxy
import com.alibaba.ariver.resource.api.appinfo.UpdateAppCallback
import com.alibaba.ariver.resource.api.appinfo.UpdateAppException
import com.alibaba.ariver.resource.api.models.AppModel
import com.alibaba.fastjson.JSONObject
import com.mpaas.mriver.api.engine.MriverEngine
import com.mpaas.mriver.api.integration.Mriver
import com.mpaas.mriver.api.resource.MriverResource
import com.tencent.mmkv.MMKV

import android.util.Log

object SendToken2MiniProgram {

    /**
     * 发送用户登录token到小程序
     */
    fun sendToken(token: String, id: String) {
        // TextUtils.isEmpty treats "" as empty, so an empty token sends nothing.
        if (TextUtils.isEmpty(token)) return

        JSONObject().apply {
            put("token", token)
        }.let { json ->
            val appManager = RVProxy.get(AppManager::class.java)
            // The lookup only searches running app instances; if none has this id, the token is
            // dropped without being queued.
            val app: App? = appManager.findTopAppById(id)
            // The page receives the payload {"token": token} as the event "nativeToTiny" on its
            // render side and has to listen for that event name.
            if (app != null) {
                // 向小程序传递token
                MriverEngine.sendToRender(
                    app.activePage,
                    "nativeToTiny",
                    json, null
                )
            }

        }
    }

    fun jumpMiniProgramPage(page: String, activity: FragmentActivity) {
        val mmkv = MMKV.defaultMMKV()!!
        // decodeString returns null when the key is missing, and TextUtils.isEmpty treats null as
        // empty.
        val token = mmkv.decodeString("token")

        val startParams = Bundle().apply {
            putString(
                "page",
                page
            ) // page 字符串, 小程序内的一个具体页面的路径 pages/index/index?id=1
            // For example, a stored token "abc" gives the query "token=abc"; with no token the
            // query key is left out entirely.
            if (!TextUtils.isEmpty(token)) {
                putString(
                    "query",
                    "token=$token"
                ) // query 字符串, 小程序启动参数，小程序启动时可以获取到该参数。
            }
        }

        // 启动小程序
        Mriver.startApp(activity, "YOUR_HOUSE_MINI_APP_ID", startParams)
    }

    fun jumpMiniProgramPageMsg(page: String, id: String, activity: FragmentActivity) {
        val mmkv = MMKV.defaultMMKV()!!
        val token = mmkv.decodeString("token")

        val startParams = Bundle().apply {
            putString(
                "page",
                page
            ) // page 字符串, 小程序内的一个具体页面的路径 pages/index/index?id=1
            // For example, id "7" with token "abc" gives "id=7&token=abc", and with no token the
            // query is "id=7".
            if (!TextUtils.isEmpty(token)) {
                putString(
                    "query",
                    "id=${id}&token=$token"
                ) // query 字符串, 小程序启动参数，小程序启动时可以获取到该参数。
            } else {
                putString("query", "id=${id}")
            }
        }

        // 启动小程序
        Mriver.startApp(activity, "YOUR_HOUSE_MINI_APP_ID", startParams)
    }

    fun miniProgramPrestrain(activity: FragmentActivity) {
        // 通过bundle启动，bundle的内容会被直接放到App中要启动的那个页面的params中。
        val bundle = Bundle()

        // The result of creating the page is not kept, because the callback ignores the Page it
        // receives.
        RVMain.createPage(
            activity,  // startParams为bundle启动时的传递参数
            "YOUR_HOUSE_MINI_APP_ID",  // true为开启预加载
            true,
            bundle, null, object : CreatePageCallback {
                override fun onPageCreate(page: Page) {
                    // 创建页面成功后的回调 page
                }
            })
    }

    fun miniProgramUpgradeHouse(){
        // Asks Mriver to refresh this app's package information; failures go to onError, which
        // does nothing.
        MriverResource.updateApp("YOUR_HOUSE_MINI_APP_ID",object : UpdateAppCallback{
            override fun onSuccess(list: List<AppModel>) {
                // The size check keeps get(0) from failing on an empty result, and only the first
                // model is logged.
                if (list.size > 0) {
                    Log.i("小程序", "onSuccess: " + list.get(0).appId + "     " + list.get(0).appVersion)
                }
            }

            override fun onError(e: UpdateAppException) {
            }

        })
    }

    fun miniProgramUpgradeJiCai(){
        // Works the same way as miniProgramUpgradeHouse, but for the JiCai app id.
        MriverResource.updateApp("YOUR_JICAI_MINI_APP_ID",object : UpdateAppCallback{
            override fun onSuccess(list: List<AppModel>) {
                if (list.size > 0) {
                    Log.i("小程序", "onSuccess: " + list.get(0).appId + "     " + list.get(0).appVersion)
                }
            }

            override fun onError(e: UpdateAppException) {
            }

        })
    }

    fun miniProgramPrestrainJiCai(activity: FragmentActivity) {
        // 通过bundle启动，bundle的内容会被直接放到App中要启动的那个页面的params中。
        val bundle = Bundle()

        // Works the same way as miniProgramPrestrain, but preloads the JiCai app with an empty
        // bundle.
        RVMain.createPage(
            activity,  // startParams为bundle启动时的传递参数
            "YOUR_JICAI_MINI_APP_ID",  // true为开启预加载
            true,
            bundle, null, object : CreatePageCallback {
                override fun onPageCreate(page: Page) {
                    // 创建页面成功后的回调 page
                }
            })
    }


}
