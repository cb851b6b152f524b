package com.selsara.mgt.android.home

import android.view.View
import com.mpaas.mriver.api.integration.MriverAppActivity
import com.selsara.mgt.android.Backend
import com.selsara.mgt.android.agreeTerms
import com.selsara.mgt.android.click
import com.selsara.mgt.android.closeLaunched
import com.selsara.mgt.android.home.ui.HomeActivity
import com.selsara.mgt.android.launch
import com.selsara.mgt.android.loginWuHan
import com.selsara.mgt.android.nextStarted
import com.selsara.mgt.android.settle
import com.tencent.mmkv.MMKV
import io.rong.imkit.RongIM
import io.rong.imlib.RongCoreClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @After
    fun closeScreens() = closeLaunched()

    private val im get() = RongCoreClient.getInstance()

    private fun home(user: String, password: String, imUser: String): HomeActivity {
        agreeTerms()
        loginWuHan(user, password)
        val activity = launch<HomeActivity>()
        settle { im.currentUserId == imUser }
        return activity
    }

    @Test
    fun homeOpensOnNewsSwitchesTabsByShowHideAndConnectsTheImAsTheUser() {
        val activity = home("zhangsan", "hf123456", "u1001")
        val b = activity.binding
        assertEquals("u1001", im.currentUserId)
        assertEquals("u1001", MMKV.defaultMMKV().decodeString("user_id"))
        assertTrue(MMKV.defaultMMKV().decodeString("rong_token")!!.startsWith("rc-"))
        assertEquals("Authorization", activity.tokenLabel)
        val icons = listOf(b.ivNews, b.ivWorkbench, b.ivStatistics, b.ivAddresList, b.ivSet)
        val texts = listOf(b.tvNews, b.tvWorkbeanch, b.tvStatistics, b.tvAddressList, b.tvSet)
        val tabs = listOf(b.llNews, b.llWorkbench, b.llStatistics, b.llAddressList, b.llSet)
        val news = activity.supportFragmentManager.fragments.single()
        assertTrue(news is NewsFragment)
        for (i in tabs.indices) {
            tabs[i].click()
            for (j in tabs.indices) {
                assertEquals(i == j, icons[j].isSelected)
                assertEquals(i == j, texts[j].isSelected)
            }
        }
        assertEquals(MriverAppActivity::class.java.name, nextStarted()!!.component!!.className)
        b.llNews.click()
        val fragments = activity.supportFragmentManager.fragments
        assertEquals(5, fragments.size)
        assertSame(news, fragments.filterIsInstance<NewsFragment>().single())
        assertTrue(fragments.filter { it !== news }.all { it.isHidden })
        assertFalse(news.isHidden)
    }

    @Test
    fun iamAccountConnectsThroughTheIamTokenAndOtherUsersFillTheCache() {
        val activity = home("lisi", "hf654321", "u1002")
        assertEquals("iam-token", activity.tokenLabel)
        assertEquals("u1002", MMKV.defaultMMKV().decodeString("user_id"))
        RongIM.getInstance().getUserInfo("c2002")
        settle { RongIM.getInstance().getUserInfo("c2002")?.name == "赵女士" }
        assertNull(RongIM.getInstance().getUserInfo("c2002"))
        RongIM.getInstance().getUserInfo("c2001")
        settle { RongIM.getInstance().getUserInfo("c2001")?.name == "王先生" }
        assertEquals("王先生", RongIM.getInstance().getUserInfo("c2001")!!.name)
    }
}
