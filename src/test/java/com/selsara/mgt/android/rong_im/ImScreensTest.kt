/*
 * Robolectric tests of the IM screens, plus two helpers shared with the other chat tests.
 * connectIm registers a token and connects as a user; chatIntent builds a MyConversationUI intent
 * with a target and a code. Each test here connects as u5001 with one message from c2001. The
 * tests check that a portrait in the list opens that chat, and that the permission rationale texts
 * are shown before requests. They also cover the chat nickname, the complaint dialog's empty-text
 * rule, and where back goes depending on the code extra.
 */
package com.selsara.mgt.android.rong_im

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.selsara.mgt.android.R
import com.selsara.mgt.android.agreeTerms
import com.selsara.mgt.android.app
import com.selsara.mgt.android.click
import com.selsara.mgt.android.closeLaunched
import com.selsara.mgt.android.home.ui.HomeActivity
import com.selsara.mgt.android.idle
import com.selsara.mgt.android.lastToast
import com.selsara.mgt.android.launch
import com.selsara.mgt.android.nextStarted
import com.selsara.mgt.android.settle
import io.rong.imkit.RongIM
import io.rong.imkit.conversationlist.ConversationListFragment
import io.rong.imkit.utils.PermissionCheckUtil
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import top.limuyang2.ldialog.LDialog

/** Connects the IM as [userId], as HomeActivity does after login. */
fun connectIm(userId: String) {
    // The token is rc- followed by the user id, for example rc-u5001. It is registered for that
    // user before connecting with it.
    RongCoreClient.getInstance().registerToken("rc-$userId", userId)
    // The callbacks do nothing. The tests check the connection through currentUserId and the
    // screens instead.
    RongIM.connect("rc-$userId", object : RongIMClient.ConnectCallback() {
        override fun onSuccess(userId: String) {}
        override fun onError(connectionErrorCode: RongIMClient.ConnectionErrorCode) {}
        override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus) {}
    })
}

/**
 * code defaults to 0. The back test uses 111 to reach the home screen.
 */
fun chatIntent(targetId: String, code: Int = 0): Intent =
    Intent(app, MyConversationUI::class.java).putExtra("targetId", targetId).putExtra("code", code)

@RunWith(RobolectricTestRunner::class)
class ImScreensTest {
    @After
    fun closeScreens() = closeLaunched()

    @Before
    fun connected() {
        agreeTerms()
        connectIm("u5001")
        // One text message from c2001 gives the conversation list a row to tap.
        RongCoreClient.getInstance().deliver("c2001", "u5001", TextMessage("在吗"))
    }

    // Depth-first search for the first view whose contentDescription is portrait, checking a view
    // before its children.
    private fun portrait(view: View): View? = when {
        view.contentDescription == "portrait" -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { portrait(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun listPortraitOpensTheChatAndKitPermissionRequestsAreExplained() {
        val activity = launch<MyConversationListActivity>()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<ConversationListFragment>().single()
        portrait(list.requireView())!!.click()
        val chat = nextStarted()!!
        assertEquals(MyConversationUI::class.java.name, chat.component!!.className)
        assertEquals("c2001", chat.getStringExtra("targetId"))

        // Each permission list maps to the rationale text expected in the dialog. The last entry
        // has the two media permissions in the other order and expects no message text.
        val explained = mapOf(
            listOf(Manifest.permission.CAMERA) to "我们需要申请获取您手机的摄像头权限，以便为您提供拍照功能",
            listOf(Manifest.permission.RECORD_AUDIO) to "我们需要申请获取您手机的录音权限，以便为您提供语音聊天功能",
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE) to "我们需要申请获取您手机的相册权限，以便为您提供图片发送功能",
            listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO) to "我们需要申请获取您手机的相册权限，以便为您提供图片发送功能",
            listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE)
                to "我们需要申请获取您手机的麦克风、蓝牙链接权限，以便为您提供音视频通话功能",
            listOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES) to ""
        )
        for ((permissions, message) in explained) {
            // requestPermissions must return false here; the request goes through the dialog
            // first.
            assertTrue(!PermissionCheckUtil.requestPermissions(list, permissions.toTypedArray(), 1))
            idle()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals(message, shadowOf(dialog).message?.toString() ?: "")
            // Pressing the positive button makes the actual request. It must ask for exactly the
            // same permissions, in the same order.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).click()
            assertEquals(permissions, shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        }
    }

    @Test
    fun chatShowsTheNicknameAndTheComplaintDialogRefusesEmptyText() {
        val activity = launch<MyConversationUI>(chatIntent("c2001"))
        // The nickname arrives after the screen opens, so the test waits until it is no longer
        // empty. The same name must also be in the IM user info cache.
        settle { activity.binding.tvNickName.text.isNotEmpty() }
        assertEquals("王先生", activity.binding.tvNickName.text.toString())
        assertEquals("王先生", RongIM.getInstance().getUserInfo("c2001")!!.name)

        activity.binding.ivComplain.click()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LDialog>().single().requireView()
        // Whitespace-only text counts as empty: the toast appears and the complaint form stays
        // shown.
        dialog.findViewById<EditText>(R.id.etContent).setText("   ")
        dialog.findViewById<TextView>(R.id.tvCommit).click()
        assertEquals("请输入举报内容", lastToast())
        assertTrue(dialog.findViewById<LinearLayout>(R.id.llComplain).isShown)
        dialog.findViewById<EditText>(R.id.etContent).setText("骚扰信息")
        dialog.findViewById<TextView>(R.id.tvCommit).click()
        // Valid text swaps the form for the success view.
        assertTrue(dialog.findViewById<LinearLayout>(R.id.llSuccess).isShown)
        assertTrue(!dialog.findViewById<LinearLayout>(R.id.llComplain).isShown)
    }

    @Test
    fun backWithCode111OpensHomeOtherwiseOnlyCloses() {
        // Without code 111, back only finishes the chat and starts nothing.
        val plain = launch<MyConversationUI>(chatIntent("c2001"))
        plain.binding.ivBack.click()
        assertTrue(plain.isFinishing)
        assertEquals(null, nextStarted())

        val fromPush = launch<MyConversationUI>(chatIntent("c2001", 111))
        fromPush.binding.ivBack.click()
        val home = nextStarted()!!
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Only the two task flags are masked out and compared; any other flags on the home intent
        // are ignored.
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(newTask, home.flags and newTask)
        assertTrue(fromPush.isFinishing)
    }
}
