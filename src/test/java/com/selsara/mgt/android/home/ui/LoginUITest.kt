/*
 * Robolectric test of the login screen: it launches LoginUI, checks that each environment tab
 * swaps both the global NetConfig.host and the label image, then taps the two text labels and
 * checks which checkout API screen each one starts. closeLaunched runs after each test to close
 * whatever launch opened.
 */
package com.selsara.mgt.android.home.ui

import com.drake.net.NetConfig
import com.selsara.mgt.android.R
import com.selsara.mgt.android.click
import com.selsara.mgt.android.closeLaunched
import com.selsara.mgt.android.idle
import com.selsara.mgt.android.launch
import com.selsara.mgt.android.nextStarted
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginUITest {
    @After
    fun closeScreens() = closeLaunched()

    @Test
    fun tabsChangeLabelAndHostAndLabelsOpenTheEnvironmentScreens() {
        val activity = launch<LoginUI>()
        val binding = activity.binding
        assertEquals("https://api.housing-app.example", NetConfig.host)
        assertEquals(R.mipmap.wuhanhaofanglabel, shadowOf(binding.ivLabel.drawable).createdFromResId)

        // Tab index 1 is the second environment. idle() lets the tab-selected handling run before
        // the host is read.
        binding.tabLayout.getTabAt(1)!!.select()
        idle()
        assertEquals("https://mall.housing-app.example", NetConfig.host)
        assertEquals(R.mipmap.anjucailabel, shadowOf(binding.ivLabel.drawable).createdFromResId)

        // Going back to tab 0 shows the switch works in both directions, not only away from the
        // starting host.
        binding.tabLayout.getTabAt(0)!!.select()
        idle()
        assertEquals("https://api.housing-app.example", NetConfig.host)

        binding.tvWuhanHouse.click()
        assertEquals(CheckoutApiUI::class.java.name, nextStarted()!!.component!!.className)
        binding.tvJicaiShop.click()
        assertEquals(JiCaiCheckoutApiUI::class.java.name, nextStarted()!!.component!!.className)
    }
}
