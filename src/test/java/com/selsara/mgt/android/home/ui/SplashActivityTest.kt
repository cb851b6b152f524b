/*
 * Robolectric tests of the splash screen's two paths. On a first launch, the terms dialog's links,
 * agree button and decline button are each checked for what they start, store or broadcast. On a
 * later launch (first_run already stored), the stored token and login_type decide which screen
 * starts after a 600 ms wait. Screens are opened with launch, checked through nextStarted, and
 * closed after each test by closeLaunched.
 */
package com.selsara.mgt.android.home.ui

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.mpaas.mriver.api.engine.MriverEngine
import com.selsara.mgt.android.R
import com.selsara.mgt.android.app
import com.selsara.mgt.android.click
import com.selsara.mgt.android.closeLaunched
import com.selsara.mgt.android.launch
import com.selsara.mgt.android.mpaas_config.CustomApiBridgeExtension
import com.selsara.mgt.android.nextStarted
import com.selsara.mgt.android.util.PreferUtils
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import top.limuyang2.ldialog.LDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @After
    fun closeScreens() = closeLaunched()

    /**
     * Returns the root view of the only LDialog fragment. single() fails the test if there is none
     * or more than one, so each caller also checks the dialog was shown exactly once.
     */
    private fun termsDialog(activity: SplashActivity): android.view.View =
        activity.supportFragmentManager.fragments.filterIsInstance<LDialog>().single().requireView()

    @Test
    fun firstLaunchShowsTermsWhoseLinksOpenTheWebScreenAndAgreeMovesOn() {
        val activity = launch<SplashActivity>()
        val content = termsDialog(activity).findViewById<TextView>(R.id.tvContent)!!
        val text = content.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // The clickable spans must be exactly these two texts, in this order. That is what makes
        // links[1] below the privacy-policy link.
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        links[1].onClick(content)
        val web = nextStarted()!!
        assertEquals(MyWebViewUI::class.java.name, web.component!!.className)
        assertEquals("隐私政策", web.getStringExtra("title"))

        // The dialog is looked up again rather than reused, so the agree button is found in the
        // dialog as it is now.
        termsDialog(activity).findViewById<TextView>(R.id.tvSure).click()
        assertTrue(PreferUtils.getBoolean(app, "first_run"))
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == QuinoxlessPrivacyUtil.ACTION_PRIVACY_AGREED })
        assertTrue(CustomApiBridgeExtension::class.java in MriverEngine.bridges)
        assertEquals(LoginUI::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun declineClosesTheAppWithoutConsent() {
        val activity = launch<SplashActivity>()
        // Declining must finish the splash screen, leave first_run unset and start no other
        // screen.
        termsDialog(activity).findViewById<TextView>(R.id.tvCancel).click()
        assertTrue(activity.isFinishing)
        assertFalse(PreferUtils.getBoolean(app, "first_run"))
        assertNull(nextStarted())
    }

    @Test
    fun laterLaunchWaits600msThenGoesByLoginState() {
        // setup() itself lets about 15 ms of frames pass
        PreferUtils.putBoolean(app, "first_run", true)
        // Each pair maps a login state to the expected screen. null means no token, so LoginUI. A
        // token with login_type 0 gives HomeActivity, and with 1 gives JiCaiShopHomeActivity.
        val expected = listOf(null to LoginUI::class.java, 0 to HomeActivity::class.java, 1 to JiCaiShopHomeActivity::class.java)
        for ((loginType, screen) in expected) {
            // Each round sets or clears the token itself, so its state does not depend on the
            // round before.
            if (loginType == null) MMKV.defaultMMKV().removeValueForKey("token")
            else {
                MMKV.defaultMMKV().encode("token", "t")
                PreferUtils.putInt(app, "login_type", loginType)
            }
            launch<SplashActivity>()
            // About 15 ms from setup plus 560 ms is about 575 ms, still under 600, so nothing may
            // have started yet. The next 40 ms brings the total to about 615, past 600, so the
            // expected screen must then have started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(560))
            assertNull(nextStarted())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            assertEquals(screen.name, nextStarted()!!.component!!.className)
        }
    }
}
