/*
 * Robolectric tests of the mini program integration. Each test first agrees the terms and stores a
 * house token. It then opens a mini program page the way the app does:
 * SendToken2MiniProgram.jumpMiniProgramPage produces an intent, and that intent is built into a
 * MriverAppActivity. The tests check four things: the token reaching the page's query and render
 * events; the bridge actions and the screens or intents they start; what the login actions clear;
 * and the upgrade path. Token state lives in the shared default MMKV instance, which some tests
 * change and restore within a loop.
 */
package com.selsara.mgt.android.mpaas_config

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback
import com.alibaba.ariver.kernel.common.RVProxy
import com.alibaba.fastjson.JSONObject
import com.mpaas.mriver.api.debug.MriverDebug
import com.mpaas.mriver.api.engine.MriverEngine
import com.mpaas.mriver.api.integration.Mriver
import com.mpaas.mriver.api.integration.MriverAppActivity
import com.mpaas.mriver.api.resource.MriverResource
import com.mpaas.mriver.base.view.TitleBarFrameLayout
import com.mpaas.mriver.base.view.title.TitleViewFactoryProxy
import com.selsara.mgt.android.agreeTerms
import com.selsara.mgt.android.closeLaunched
import com.selsara.mgt.android.home.ui.CheckoutApiUI
import com.selsara.mgt.android.home.ui.LoginUI
import com.selsara.mgt.android.home.ui.PDFLoadUrlWebVIew
import com.selsara.mgt.android.launch
import com.selsara.mgt.android.nextStarted
import com.selsara.mgt.android.rong_im.MyConversationUI
import com.selsara.mgt.android.shownTexts
import com.tencent.mmkv.MMKV
import io.rong.imkit.RongIM
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MiniProgramTest {
    @After
    fun closeScreens() = closeLaunched()

    /**
     * A getter, so each use fetches MMKV.defaultMMKV() anew instead of holding one instance in a
     * field.
     */
    private val kv get() = MMKV.defaultMMKV()

    /**
     * Every test starts with the terms agreed and token tk-house stored. housePage passes that
     * token into the page query.
     */
    @Before
    fun started() {
        agreeTerms()
        kv.encode("token", "tk-house")
    }

    /** The house mini program's page, opened the app's way. */
    private fun housePage(page: String = "pages/index/index"): MriverAppActivity {
        // A freshly launched CheckoutApiUI is the starting screen for the jump. Robolectric does
        // not run started activities itself, so the started intent is built into a
        // MriverAppActivity and set up here.
        SendToken2MiniProgram.jumpMiniProgramPage(page, launch<CheckoutApiUI>())
        return Robolectric.buildActivity(MriverAppActivity::class.java, nextStarted()!!).setup().get()
    }

    /**
     * Calls a bridge action on a page and returns the last JSON the handler sent through the
     * callback, or null if it sent none. The test fails at once if callBridge returns false.
     * Without an explicit page argument, each call opens a new house page.
     */
    private fun call(action: String, params: JSONObject = JSONObject(), page: MriverAppActivity = housePage()): JSONObject? {
        var answer: JSONObject? = null
        // sendJSONResponse may run before callBridge returns, which is why the answer is caught in
        // a local variable and read afterwards.
        assertTrue(MriverEngine.callBridge(page, action, params, object : BridgeCallback {
            override fun sendJSONResponse(response: JSONObject) {
                answer = response
            }
        }))
        return answer
    }

    @Test
    fun startUpRegistersTheBridgePointsConfigsAndTitle() {
        assertTrue(CustomApiBridgeExtension::class.java in MriverEngine.bridges)
        // Four points must be registered under PageLifeCycleExtension's class name.
        assertEquals(4, Mriver.points[PageLifeCycleExtension::class.java.name]!!.size)
        assertEquals("3", Mriver.configs["mr_tiny_video_type"])
        assertEquals("true", Mriver.configs["ariver_appcompact_compatible"])
        assertEquals("YES", Mriver.configs["ta_pushwindow_embedpage"])
        assertTrue(MriverDebug.wssHost!!.startsWith("wss://"))
        assertTrue(RVProxy.get(TitleViewFactoryProxy::class.java) != null)
    }

    @Test
    fun aStartedPageGetsTheTokenAndItsTitleBarClosesIt() {
        val page = housePage("pages/home/index")
        // The query is token= followed by the stored token. The page must also get exactly one
        // nativeToTiny render event carrying the same token.
        assertEquals("token=tk-house", page.intent.getStringExtra("query"))
        assertEquals(listOf("nativeToTiny" to "tk-house"), page.page.renderEvents.map { it.first to it.second.getString("token") })
        // In the title bar found here, child 0 is the control that closes the page and child 1 is
        // the text showing the page path.
        val title = findTitleBar(page.window.decorView)!!
        assertEquals("pages/home/index", (title.getChildAt(1) as TextView).text.toString())
        assertTrue(shownTexts(page.window.decorView).any { it.contains("token=tk-house") })
        title.getChildAt(0).performClick()
        assertTrue(page.isFinishing)
    }

    /**
     * Depth-first search that checks a view before its children, and children in index order. It
     * returns the first TitleBarFrameLayout found, or null when there is none.
     */
    private fun findTitleBar(view: View): TitleBarFrameLayout? = when (view) {
        is TitleBarFrameLayout -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findTitleBar(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun withoutATokenTheJumpHasNoQueryAndNothingIsSentNorToAClosedPage() {
        kv.removeValueForKey("token")
        SendToken2MiniProgram.jumpMiniProgramPage("pages/index/index", launch<CheckoutApiUI>())
        val controller = Robolectric.buildActivity(MriverAppActivity::class.java, nextStarted()!!).setup()
        val page = controller.get()
        // With no stored token, the intent carries no query extra at all, not an empty one.
        assertFalse(page.intent.hasExtra("query"))
        // An empty token must send nothing, even to a page that is open.
        SendToken2MiniProgram.sendToken("", "YOUR_HOUSE_MINI_APP_ID")
        assertTrue(page.page.renderEvents.isEmpty())
        // After the page is paused, stopped and destroyed, a real token must still reach no page.
        controller.pause().stop().destroy()
        SendToken2MiniProgram.sendToken("tk", "YOUR_HOUSE_MINI_APP_ID")
        assertTrue(page.page.renderEvents.isEmpty())
    }

    @Test
    fun bridgeActionsDoTheirJobs() {
        var page = housePage()
        // tinyToBack uses the page passed in so its finishing can be checked. The calls after it
        // each open a fresh page.
        call("tinyToBack", page = page)
        assertTrue(page.isFinishing)

        call("chatToNative", JSONObject().fluentPut("userId", "c2001").fluentPut("icon", "").fluentPut("nickname", "王先生"))
        var intent = nextStarted()!!
        assertEquals(MyConversationUI::class.java.name, intent.component!!.className)
        assertEquals("c2001", intent.getStringExtra("targetId"))
        assertEquals("王先生", intent.getStringExtra("nick"))

        call("nativeToCallPhone", JSONObject().fluentPut("phoneNumber", "02788886666"))
        intent = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, intent.action)
        assertEquals(Uri.parse("tel:02788886666"), intent.data)

        call("pdfLoadUrl", JSONObject().fluentPut("param1", "https://files.example/c.pdf"))
        intent = nextStarted()!!
        assertEquals(PDFLoadUrlWebVIew::class.java.name, intent.component!!.className)
        assertEquals("https://files.example/c.pdf", intent.getStringExtra("param1"))

        // Both actions get the same params and must both open param1 as a browsable VIEW intent.
        for (action in listOf("facialScan", "tinyToBankWeb")) {
            call(action, JSONObject().fluentPut("param1", "https://bank.example/pay").fluentPut("type", "1"))
            intent = nextStarted()!!
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE))
            assertEquals("https://bank.example/pay", intent.dataString)
        }

        // This action answers through the callback rather than starting a screen. tinyVersion must
        // match the version of the house mini app model as installed.
        val answer = call("getSystemVersionInfo")!!
        assertEquals(MriverResource.getAppModel("YOUR_HOUSE_MINI_APP_ID").appVersion, answer.getString("tinyVersion"))
        assertEquals("1.1.5.0", answer.getString("appVersion"))
    }

    @Test
    fun loginActionsClearTheTokensAndOpenLoginOnlyOneLogsOutOfTheIm() {
        RongCoreClient.getInstance().registerToken("rc-mini", "u7")
        // After tinyToLoginOut the IM user stays u7. After tinyToNativeLogin it is null. So only
        // the second logs out of the IM, while both clear the tokens and open login.
        for ((action, imUser) in listOf("tinyToLoginOut" to "u7", "tinyToNativeLogin" to null)) {
            // The IM is connected again each round, so the second action also starts from a
            // connected state.
            RongIM.connect("rc-mini", object : RongIMClient.ConnectCallback() {
                override fun onSuccess(userId: String) {}
                override fun onError(connectionErrorCode: RongIMClient.ConnectionErrorCode) {}
                override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus) {}
            })
            kv.encode("rong_token", "rc-mini")
            val page = housePage()
            call(action, page = page)
            val intent = nextStarted()!!
            assertEquals(LoginUI::class.java.name, intent.component!!.className)
            // Only the two task flags are masked out and compared, so any other flags on the
            // intent do not affect the check.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            assertNull(kv.decodeString("token"))
            assertNull(kv.decodeString("rong_token"))
            assertEquals(imUser, RongCoreClient.getInstance().currentUserId)
            // Restores the house token for the next round, since the action has just cleared it.
            kv.encode("token", "tk-house")
        }
    }

    @Test
    fun updatesInstallThePublishedVersionAndLogIt() {
        // Version 2.0.1 is published first, so the upgrade has that version to install. The log
        // under tag 小程序 must name both the app id and the version.
        MriverResource.publish("YOUR_JICAI_MINI_APP_ID", "2.0.1")
        SendToken2MiniProgram.miniProgramUpgradeJiCai()
        assertEquals("2.0.1", MriverResource.getAppModel("YOUR_JICAI_MINI_APP_ID").appVersion)
        assertTrue(ShadowLog.getLogsForTag("小程序").any { it.msg.contains("YOUR_JICAI_MINI_APP_ID") && it.msg.contains("2.0.1") })
    }
}
