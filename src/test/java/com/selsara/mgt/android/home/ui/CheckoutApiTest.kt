package com.selsara.mgt.android.home.ui

import android.content.Intent
import com.drake.net.NetConfig
import com.mpaas.mriver.api.debug.MriverDebug
import com.selsara.mgt.android.click
import com.selsara.mgt.android.closeLaunched
import com.selsara.mgt.android.launch
import com.selsara.mgt.android.nextStarted
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckoutApiTest {
    @After
    fun closeScreens() = closeLaunched()

    private val kv get() = MMKV.defaultMMKV()

    private fun assertLoggedOutToLogin() {
        val intent = nextStarted()!!
        assertEquals(LoginUI::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(kv.decodeString("token"))
    }

    @Test
    fun wuHanEnvironmentSwitchesPersistsAndLogsOut() {
        val binding = launch<CheckoutApiUI>().binding
        assertEquals("示例平台接口环境：测试环境", binding.tvVersion.text.toString())
        kv.encode("token", "t")
        binding.tvCheckoutUat.click()
        assertEquals(1, kv.decodeInt("API_URL_STATUS", 0))
        assertEquals("https://uat-mgt-api.example", NetConfig.host)
        assertEquals("示例平台接口环境：预生产环境", binding.tvVersion.text.toString())
        assertLoggedOutToLogin()
        assertEquals("示例平台接口环境：预生产环境", launch<CheckoutApiUI>().binding.tvVersion.text.toString())

        val scans = MriverDebug.scanRequests.size
        binding.tvOpenScan.click()
        assertEquals(scans + 1, MriverDebug.scanRequests.size)
    }

    @Test
    fun jiCaiEnvironmentSwitchesPersistsAndLogsOut() {
        kv.encode("jicai_api_url_status", 1)
        val binding = launch<JiCaiCheckoutApiUI>().binding
        assertEquals("集采商城接口环境：预生产环境", binding.tvVersion.text.toString())
        kv.encode("token", "t")
        binding.tvCheckoutTest.click()
        assertEquals(0, kv.decodeInt("jicai_api_url_status", 1))
        assertEquals("https://test-mall.example", NetConfig.host)
        assertEquals("集采商城接口环境：测试环境", binding.tvVersion.text.toString())
        assertLoggedOutToLogin()
    }
}
