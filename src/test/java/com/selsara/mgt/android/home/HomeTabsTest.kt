package com.selsara.mgt.android.home

import android.content.Intent
import android.widget.TextView
import com.mpaas.mriver.api.integration.MriverAppActivity
import com.selsara.mgt.android.R
import com.selsara.mgt.android.agreeTerms
import com.selsara.mgt.android.app
import com.selsara.mgt.android.click
import com.selsara.mgt.android.closeLaunched
import com.selsara.mgt.android.home.ui.HomeActivity
import com.selsara.mgt.android.home.ui.LoginUI
import com.selsara.mgt.android.home.ui.MyWebViewUI
import com.selsara.mgt.android.idle
import com.selsara.mgt.android.launch
import com.selsara.mgt.android.loginWuHan
import com.selsara.mgt.android.nextStarted
import com.selsara.mgt.android.settle
import com.tencent.mmkv.MMKV
import io.rong.imlib.RongCoreClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.limuyang2.ldialog.LDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @After
    fun closeScreens() = closeLaunched()

    private lateinit var activity: HomeActivity
    private lateinit var token: String

    @Before
    fun home() {
        agreeTerms()
        token = loginWuHan("zhangsan", "hf123456")
        activity = launch()
        settle { RongCoreClient.getInstance().currentUserId == "u1001" }
    }

    private inline fun <reified F> tab(tab: android.view.View): F {
        tab.click()
        return activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    @Test
    fun workbenchGridsShowAndAFirstGridTapOpensItsPage() {
        val workbench = tab<WorkbenchFragment>(activity.binding.llWorkbench)
        val b = workbench.binding
        assertEquals(listOf(8, 5, 7), listOf(b.recyclerViewOne, b.recyclerViewTwo, b.recyclerViewThree).map { it.adapter!!.itemCount })
        val first = b.recyclerViewOne.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("客户管理", first.findViewById<TextView>(R.id.tvTitle).text.toString())
        first.performClick()
        val page = nextStarted()!!
        assertEquals(MriverAppActivity::class.java.name, page.component!!.className)
        assertEquals("/pagesWorkings/pages1/1custManag/index", page.getStringExtra("page"))
        assertEquals("token=$token", page.getStringExtra("query"))
    }

    @Test
    fun settingsShowVersionAndCacheClearTheCacheOpenPagesAndLogOut() {
        File(app.cacheDir, "pictures.bin").writeBytes(ByteArray(3 * 1024 * 1024))
        val set = tab<SetFragment>(activity.binding.llSet)
        val b = set.binding
        assertEquals("1.1.5.0", b.tvVersion.text.toString())
        assertEquals("3M", b.tvCache.text.toString())
        b.reCleanCache.click()
        assertEquals("0M", b.tvCache.text.toString())
        assertEquals(0, app.cacheDir.listFiles()!!.size)

        b.reXieyi.click()
        var intent = nextStarted()!!
        assertEquals(MyWebViewUI::class.java.name, intent.component!!.className)
        assertEquals("用户协议", intent.getStringExtra("title"))
        b.rePolicy.click()
        assertEquals("隐私政策", nextStarted()!!.getStringExtra("title"))
        b.reAccount.click()
        assertEquals("pages/settings/accountSecurity/index", nextStarted()!!.getStringExtra("page"))
        b.reAboutUs.click()
        assertEquals("pages/settings/accountSecurity/aboutUs/index", nextStarted()!!.getStringExtra("page"))

        b.tvLoginOut.click()
        val dialog = set.childFragmentManager.fragments.filterIsInstance<LDialog>().single()
        dialog.requireView().findViewById<TextView>(R.id.tvSure).click()
        intent = nextStarted()!!
        assertEquals(LoginUI::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(MMKV.defaultMMKV().decodeString("token"))
        assertNull(MMKV.defaultMMKV().decodeString("rong_token"))
        assertNull(RongCoreClient.getInstance().currentUserId)
    }

    @Test
    fun statisticsOpensItsPageAndAddressListShows() {
        tab<StatisticsFragment>(activity.binding.llStatistics)
        assertEquals("pages/stats/index", nextStarted()!!.getStringExtra("page"))
        idle()
        assertTrue(tab<FragmentAddressList>(activity.binding.llAddressList).isVisible)
    }
}
