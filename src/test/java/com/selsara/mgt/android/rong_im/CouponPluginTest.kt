/*
 * Robolectric tests of the coupon plugin in the chat panel. Setup reads Backend.server, agrees the
 * terms, connects the IM as u1001 and stores that user id. Tapping the plugin either opens
 * MsgSelectCouponUI for the chat or shows a toast, depending on the target. The coupon list loads
 * three coupons; choosing one and sending it must put a coupon message into the chat history.
 */
package com.selsara.mgt.android.rong_im

import android.content.Intent
import com.selsara.mgt.android.Backend
import com.selsara.mgt.android.agreeTerms
import com.selsara.mgt.android.app
import com.selsara.mgt.android.click
import com.selsara.mgt.android.closeLaunched
import com.selsara.mgt.android.lastToast
import com.selsara.mgt.android.launch
import com.selsara.mgt.android.nextStarted
import com.selsara.mgt.android.rong_im.ui.MsgSelectCouponUI
import com.selsara.mgt.android.settle
import com.selsara.mgt.android.shownTexts
import com.tencent.mmkv.MMKV
import io.rong.callkit.VideoPlugin
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imlib.RongCoreClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponPluginTest {
    @After
    fun closeScreens() = closeLaunched()

    @Before
    fun connected() {
        // Backend.server is read only for its getter's effect; the value is unused.
        Backend.server
        agreeTerms()
        connectIm("u1001")
        MMKV.defaultMMKV().encode("user_id", "u1001")
    }

    /** The chat's panel: the plugins and their entries. */
    private fun panel(target: String): ConversationFragment =
        launch<MyConversationUI>(chatIntent(target)).supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()

    private fun tapCoupon(chat: ConversationFragment) {
        // The plugin's view is taken at the same index as the plugin in pluginModules, so this
        // relies on both lists having the same order.
        val index = chat.extension.pluginModules.indexOfFirst { it is CouponPlugin }
        chat.extension.getChildAt(index).click()
    }

    @Test
    fun panelHasNoVideoButTheCouponPluginWhichOpensTheCouponListForImType1() {
        val chat = panel("c2001")
        assertTrue(chat.extension.pluginModules.none { it is VideoPlugin })
        assertEquals(1, chat.extension.pluginModules.count { it is CouponPlugin })
        tapCoupon(chat)
        var intent: Intent? = null
        // The intent is captured inside the condition, so the intent found is the one checked
        // below.
        settle { nextStarted()?.also { intent = it } != null }
        assertEquals(MsgSelectCouponUI::class.java.name, intent!!.component!!.className)
        assertEquals("c2001", intent!!.getStringExtra("targetId"))

        val select = launch<MsgSelectCouponUI>(intent)
        settle { select.binding.recyclerView.adapter!!.itemCount == 3 }
        // The first two texts shown in each of the three rows.
        val rows = (0..2).map { shownTexts(select.binding.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView).take(2) }
        // A type-1 amount of 3600 shows with a ¥ sign, 20000 shows as 2万, and a discount coupon
        // shows as 9折.
        assertEquals(listOf(listOf("¥", "3600"), listOf("2万", "装修礼包"), listOf("9折", "车位折扣券")), rows)
        select.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.click()
        select.binding.tvSend.click()
        assertTrue(select.isFinishing)
        val sent = RongCoreClient.getInstance().getMessages("c2001").last().content as MyCustomCouponContent
        // The sent content keeps the raw price 20000 and type 1, not the 2万 shown in the list.
        assertEquals(listOf("装修礼包", "1", "20000"), listOf(sent.title, sent.couponType, sent.price))
    }

    @Test
    fun otherImTypesAreNotSupportedAndBackClosesTheCouponList() {
        // For target c2002, the plugin must show a toast instead of opening the list.
        tapCoupon(panel("c2002"))
        settle { lastToast() == "暂不支持查看" }
        assertEquals("暂不支持查看", lastToast())

        val select = launch<MsgSelectCouponUI>(Intent(app, MsgSelectCouponUI::class.java).putExtra("targetId", "c2001"))
        select.binding.ivBack.click()
        assertTrue(select.isFinishing)
    }
}
