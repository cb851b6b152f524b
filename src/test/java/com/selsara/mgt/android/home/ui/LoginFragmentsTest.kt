/*
 * Robolectric tests drive LoginUI's two login tabs through their view bindings: the default tab's
 * WuHanHouseLoginFragment and the AnJuCaiLoginFragment under tab 1. Each test fills fields, clicks
 * login and reads the toast from the input checks or the server's error. After a successful login
 * it checks the started activity and what was stored in MMKV and PreferUtils. Server replies
 * arrive off the main thread, so results that depend on them are awaited with settle or started()
 * before asserting.
 */
package com.selsara.mgt.android.home.ui

import android.content.Intent
import android.os.Looper
import com.selsara.mgt.android.Backend
import com.selsara.mgt.android.app
import com.selsara.mgt.android.click
import com.selsara.mgt.android.closeLaunched
import com.selsara.mgt.android.idle
import com.selsara.mgt.android.lastToast
import com.selsara.mgt.android.launch
import com.selsara.mgt.android.nextStarted
import com.selsara.mgt.android.settle
import com.selsara.mgt.android.util.PreferUtils
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginFragmentsTest {
    @After
    fun closeScreens() = closeLaunched()

    private val kv get() = MMKV.defaultMMKV()

    @Before
    fun backend() {
        // Backend.server is read only for whatever reading it sets off; the value is discarded.
        Backend.server
    }

    private fun wuHan(): WuHanHouseLoginFragment =
        launch<LoginUI>().supportFragmentManager.fragments.filterIsInstance<WuHanHouseLoginFragment>().single()

    private fun anJuCai(): AnJuCaiLoginFragment {
        val activity = launch<LoginUI>()
        activity.binding.tabLayout.getTabAt(1)!!.select()
        // Lets the work queued by selecting tab 1 run, so the AnJuCaiLoginFragment is attached
        // before single() looks for it.
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<AnJuCaiLoginFragment>().single()
    }

    /** Waits for the next started activity. */
    private fun started(): Intent? {
        var intent: Intent? = null
        // The lambda keeps the first intent nextStarted() gives and turns true then; null comes
        // back when none was kept.
        settle { nextStarted()?.also { intent = it } != null }
        return intent
    }

    @Test
    fun wuHanLoginChecksEachMistakeThenStoresTheTokenAndOpensHome() {
        val binding = wuHan().binding
        binding.tvLogin.click()
        assertEquals("请输入用户名", lastToast())
        binding.etName.setText("zhangsan")
        binding.tvLogin.click()
        assertEquals("请输入密码", lastToast())
        binding.etPwd.setText("wrong")
        binding.tvLogin.click()
        assertEquals("请先勾选并阅读用户协议和隐私政策", lastToast())
        binding.ivSelcet.click()
        binding.tvLogin.click()
        // The input checks above answer at once, but this toast follows a server reply, so it is
        // awaited; the next assert fails if settle stops without it.
        settle { lastToast() == "用户名或密码错误" }
        assertEquals("用户名或密码错误", lastToast())
        assertNull(kv.decodeString("token"))

        binding.etPwd.setText("hf123456")
        binding.tvLogin.click()
        val home = started()!!
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(kv.decodeString("token")!!.startsWith("old-"))
        // Decoding with -1 as the default makes a missing key fail rather than pass as 0.
        assertEquals(0, kv.decodeInt("account_type", -1))
        assertEquals(0, PreferUtils.getInt(app, "login_type", -1))
    }

    @Test
    fun wuHanLoginOfAnIamAccountStoresTheIamToken() {
        val binding = wuHan().binding
        binding.etName.setText("lisi")
        binding.etPwd.setText("hf654321")
        binding.ivSelcet.click()
        binding.tvLogin.click()
        assertNotNull(started())
        assertTrue(kv.decodeString("token")!!.startsWith("iam-"))
        assertEquals(1, kv.decodeInt("account_type", -1))
    }

    @Test
    fun jiCaiPasswordLoginReportsTheServerErrorThenOpensTheShop() {
        val binding = anJuCai().binding
        binding.etAccount.setText("13900000001")
        binding.etPwd.setText("nope")
        binding.ivSelcet.click()
        binding.tvLogin.click()
        settle { lastToast() == "账号、密码或验证码错误" }
        assertEquals("账号、密码或验证码错误", lastToast())

        binding.etPwd.setText("jc123456")
        binding.tvLogin.click()
        assertEquals(JiCaiShopHomeActivity::class.java.name, started()!!.component!!.className)
        assertTrue(kv.decodeString("token")!!.startsWith("jc-"))
        assertEquals(1, PreferUtils.getInt(app, "login_type", -1))
    }

    @Test
    fun jiCaiSmsLoginChecksThePhoneCountsDownAndLogsInWithTheSentCode() {
        val binding = anJuCai().binding
        binding.tvLoginLabel.click()
        assertEquals("密码登录", binding.tvLoginLabel.text.toString())
        // The phone checks run in this order: empty, not starting with 1, then length, so the
        // ten-digit 1390000000 gets the 11-digit message.
        for ((phone, message) in listOf("" to "请输入手机号", "2345" to "请输入以1开头的手机号", "1390000000" to "请输入11位手机号")) {
            binding.etPhone.setText(phone)
            binding.tvgetcode.click()
            assertEquals(message, lastToast())
        }
        binding.etPhone.setText("13900000001")
        val console = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(console, true))
        try {
            binding.tvgetcode.click()
            settle { lastToast() == "验证码已发送" }
        } finally {
            System.setOut(out)
        }
        assertEquals("验证码已发送", lastToast())
        // Advancing the main looper 1 s takes the countdown to 59s with the button unclickable; 60
        // s more ends it and restores the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("59s重新获取", binding.tvgetcode.text.toString())
        assertFalse(binding.tvgetcode.isClickable)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("获取验证码", binding.tvgetcode.text.toString())
        assertTrue(binding.tvgetcode.isClickable)
        // find matches inside the printed line, skipping its prefix, and group 1 is the six-digit
        // code.
        val code = Regex("SMS to 13900000001: 验证码 (\\d{6})").find(console.toString())!!.groupValues[1]

        binding.tvLogin.click()
        // The agreement is still unticked here, so the missing code is reported before the
        // agreement check.
        assertEquals("请输入验证码", lastToast())
        binding.etCode.setText(code)
        binding.ivSelcet.click()
        binding.tvLogin.click()
        assertEquals(JiCaiShopHomeActivity::class.java.name, started()!!.component!!.className)
        assertTrue(kv.decodeString("token")!!.startsWith("jc-"))
    }
}
