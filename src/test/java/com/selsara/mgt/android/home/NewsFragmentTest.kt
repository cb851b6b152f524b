package com.selsara.mgt.android.home

import android.widget.TextView
import com.mpaas.mriver.api.integration.MriverAppActivity
import com.selsara.mgt.android.Backend
import com.selsara.mgt.android.R
import com.selsara.mgt.android.agreeTerms
import com.selsara.mgt.android.click
import com.selsara.mgt.android.closeLaunched
import com.selsara.mgt.android.home.ui.HomeActivity
import com.selsara.mgt.android.idle
import com.selsara.mgt.android.lastToast
import com.selsara.mgt.android.launch
import com.selsara.mgt.android.loginWuHan
import com.selsara.mgt.android.nextStarted
import com.selsara.mgt.android.rong_im.MyConversationListActivity
import com.selsara.mgt.android.rong_im.MyCustomTextContent
import com.selsara.mgt.android.settle
import io.rong.calllib.RongCallCommon
import io.rong.calllib.message.CallSTerminateMessage
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.MessageContent
import io.rong.message.FileMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.RecallNotificationMessage
import io.rong.message.ReferenceMessage
import io.rong.message.TextMessage
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.limuyang2.ldialog.LDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewsFragmentTest {
    @After
    fun closeScreens() = closeLaunched()

    private lateinit var activity: HomeActivity
    private lateinit var news: NewsFragment
    private lateinit var token: String

    @Before
    fun home() {
        Backend.fresh()
        agreeTerms()
        token = loginWuHan("zhangsan", "hf123456")
        activity = launch()
        settle { RongCoreClient.getInstance().currentUserId == "u1001" }
        news = activity.supportFragmentManager.fragments.filterIsInstance<NewsFragment>().single()
        settle { news.list.size == 3 }
    }

    private fun row(position: Int) = news.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun groupsComeFromTheServerTapOpensThePageAndMarksReadLongPressDeletesReadAllClears() {
        assertEquals(listOf("系统通知", "待办提醒", "客户动态"), news.list.map { it.title })
        assertEquals(2, news.list[0].un_read_num)
        assertEquals("系统将于今晚升级", row(0).findViewById<TextView>(R.id.tvContent).text.toString())

        row(0).performClick()
        val page = nextStarted()!!
        assertEquals(MriverAppActivity::class.java.name, page.component!!.className)
        assertEquals("packageTmp/pages/message/notice", page.getStringExtra("page"))
        assertEquals("id=g1&token=$token", page.getStringExtra("query"))
        settle { news.list[0].un_read_num == 0 }
        assertEquals(0, news.list[0].un_read_num)
        assertEquals(1, news.list[1].un_read_num)

        row(1).performLongClick()
        idle()
        val dialog = news.childFragmentManager.fragments.filterIsInstance<LDialog>().single()
        dialog.requireView().findViewById<TextView>(R.id.tvCommit).click()
        settle { news.list.size == 2 }
        assertEquals(listOf("系统通知", "客户动态"), news.list.map { it.title })

        news.binding.ivRead.click()
        settle { lastToast() == "已全部已读" }
        assertEquals("已全部已读", lastToast())
        assertTrue(news.list.all { it.un_read_num == 0 })
        assertEquals(0, RongCoreClient.getInstance().getTotalUnreadCount(arrayOf(io.rong.imlib.model.Conversation.ConversationType.PRIVATE)))
        assertTrue(!news.binding.payCount.isShown)
    }

    @Test
    fun pullToRefreshReloadsTheList() {
        OkHttpClient().newCall(
            Request.Builder().url(Backend.server.baseUrl + "/ums-api/v1/user/messages?group_ids=g2").delete()
                .header("Authorization", "Bearer $token").build()
        ).execute().close()
        news.binding.smartRefresh.autoRefresh()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settle { news.list.size == 2 }
        assertEquals(listOf("系统通知", "客户动态"), news.list.map { it.title })
    }

    @Test
    fun imPreviewShowsTheLatestMessageByTypeAndTheBadgeItsUnreadCount() {
        val im = RongCoreClient.getInstance()
        val previews = listOf<Pair<MessageContent, String>>(
            TextMessage("下午\n看房") to "下午看房",
            ImageMessage() to "[图片]",
            MyCustomTextContent() to "[图片]",
            HQVoiceMessage() to "[语音]",
            FileMessage("合同.pdf") to "[文件]合同.pdf",
            ReferenceMessage("引用回复") to "引用回复",
            RecallNotificationMessage() to "你撤回了一条消息",
            CallSTerminateMessage(RongCallCommon.CallMediaType.VIDEO) to "[视频通话]",
            CallSTerminateMessage(RongCallCommon.CallMediaType.AUDIO) to "[语音通话]"
        )
        for ((content, text) in previews) {
            val before = im.getTotalUnreadCount(arrayOf(io.rong.imlib.model.Conversation.ConversationType.PRIVATE))
            im.deliver("c2001", "u1001", content)
            idle()
            assertEquals(text, news.binding.tvContent.text.toString())
            assertTrue(news.binding.reContent.isShown)
            assertTrue(news.binding.payCount.isShown)
            assertEquals("${before + 1}", news.binding.payCount.text.toString())
        }
        news.binding.llHudong.click()
        assertEquals(MyConversationListActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
