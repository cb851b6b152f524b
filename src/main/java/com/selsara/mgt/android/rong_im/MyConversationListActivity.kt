/*
 * Hosts the RongIM conversation list screen: it inflates the view binding, places a
 * ConversationListFragment in the container, and wires a back button that closes the activity.
 * During onCreate it also installs two hooks through static calls on kit classes rather than on
 * the fragment. One is a behaviour listener that opens a private chat when a conversation portrait
 * is tapped. The other is a permission listener that shows an explanatory dialog and reports the
 * user's choice back through a callback. Both are set again each time the activity is created.
 */
package com.selsara.mgt.android.rong_im

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import com.selsara.mgt.android.R
import com.selsara.mgt.android.base_ui_manage.BaseViewBindingActivity
import com.selsara.mgt.android.databinding.MyConversationListUiBinding
import com.selsara.mgt.android.util.NavigationBarUtil

import io.rong.imkit.RongIM
import io.rong.imkit.config.ConversationListBehaviorListener
import io.rong.imkit.conversationlist.ConversationListFragment
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.utils.PermissionCheckUtil
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier

class MyConversationListActivity : BaseViewBindingActivity<MyConversationListUiBinding>() {

    /**
     * Supplies the binding for the base class; onCreate reads binding right after super.onCreate,
     * so it must be available by then.
     */
    override fun getViewBinding(): MyConversationListUiBinding {
        return MyConversationListUiBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.viewHight, this)
        binding.ivBack.setOnClickListener {
            finish()
        }

        // A new fragment is created on every onCreate, and replace removes any fragment already in
        // the container, so a recreated activity does not stack two lists.
        val conversationListFragment: Fragment = ConversationListFragment()

        val supportFragmentManager = supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.container, conversationListFragment)
        // commit schedules the transaction asynchronously, so the fragment is not yet attached
        // when the listener below is registered.
        beginTransaction.commit()

        // The listener is registered on RongIM, not on the fragment. Its portrait handler starts
        // the conversation from the context of the list that was clicked.
        RongIM.setConversationListBehaviorListener(object :
            ConversationListBehaviorListener {
            // The conversationType argument is ignored: this always builds a PRIVATE identifier
            // from targetId.
            override fun onConversationPortraitClick(
                context: Context?,
                conversationType: Conversation.ConversationType?,
                targetId: String?
            ): Boolean {
                val conversationIdentifier: ConversationIdentifier =
                    ConversationIdentifier(Conversation.ConversationType.PRIVATE, targetId)

                // context is force-unwrapped, so a null context passed by the kit would throw
                // here.
                RouteUtils.routeToConversationActivity(
                    context!!,
                    conversationIdentifier,
                    false,
                    null
                )
                // Returning true marks the portrait tap as handled, so the kit skips its own
                // portrait action.
                return true
            }

            override fun onConversationPortraitLongClick(
                context: Context?,
                conversationType: Conversation.ConversationType?,
                targetId: String?
            ): Boolean {
                // This and the two callbacks below return false, leaving long presses and row taps
                // to the kit's default handling.
                return false
            }


            override fun onConversationClick(
                context: Context?,
                view: View?,
                uiConversation: BaseUiConversation?
            ): Boolean {
                return false
            }

            override fun onConversationLongClick(
                context: Context?,
                view: View?,
                uiConversation: BaseUiConversation?
            ): Boolean {
                return false
            }
        })
        // 为了更好的使用体验，建议在使用融云 SDK 的 IMKit 功能时使用以下方法向用户请求录音、相机、存储权限。
        setPermission()
    }

    /**
     * 为了更好的使用体验，建议在使用融云 SDK 的 IMKit 功能时使用以下方法向用户请求录音、相机、存储权限。
     */
    private fun setPermission() {
        // The lambda receives the permission list about to be requested and a callback, and
        // answers only through the dialog buttons below.
        PermissionCheckUtil.setRequestPermissionListListener { context, permissionsList, callback ->
            Log.i("接口权限", "setPermission: " + permissionsList.size + "\n" + permissionsList.toString())
            var message = ""
            // The message is chosen first by list size and then by exact entries in order; any
            // size other than 1, 2 or 4 keeps the empty message, e.g. three permissions give a
            // dialog with no text.
            if (permissionsList.size == 1) {
                // A single permission is matched by name; any permission besides the three listed
                // gets an empty message.
                message = when (permissionsList[0]) {
                    Manifest.permission.CAMERA -> {
                        "我们需要申请获取您手机的摄像头权限，以便为您提供拍照功能"
                    }

                    Manifest.permission.RECORD_AUDIO -> {
                        "我们需要申请获取您手机的录音权限，以便为您提供语音聊天功能"
                    }

                    Manifest.permission.READ_EXTERNAL_STORAGE -> {
                        "我们需要申请获取您手机的相册权限，以便为您提供图片发送功能"
                    }

                    else -> {
                        ""
                    }
                }
            } else if (permissionsList.size == 2) {
                // Order matters: [READ_MEDIA_VIDEO, READ_MEDIA_IMAGES] does not match and gets an
                // empty message.
                message = if ((permissionsList[0] == Manifest.permission.READ_MEDIA_IMAGES) && (permissionsList[1] == Manifest.permission.READ_MEDIA_VIDEO)) {
                    "我们需要申请获取您手机的相册权限，以便为您提供图片发送功能"
                } else {
                    ""
                }
            } else if (permissionsList.size == 4) {
                // Matches only the audio permission followed by the three Bluetooth permissions in
                // exactly this order.
                message = if ((permissionsList[0] == Manifest.permission.RECORD_AUDIO) && (permissionsList[1] == Manifest.permission.BLUETOOTH_CONNECT) && (permissionsList[2] == Manifest.permission.BLUETOOTH_SCAN) && (permissionsList[3] == Manifest.permission.BLUETOOTH_ADVERTISE)) {
                    "我们需要申请获取您手机的麦克风、蓝牙链接权限，以便为您提供音视频通话功能"
                } else {
                    ""
                }
            }
            // Built on the context the kit passes rather than on this activity, and shown for
            // every request, including when message is empty.
            AlertDialog.Builder(
                context,
                android.R.style.Theme_DeviceDefault_Light_Dialog_Alert
            )
                .setMessage(message).setPositiveButton("去申请") { dialog, which ->
                    dialog.dismiss()
                    // Dismisses first, then calls confirmed so the kit can go on with the request.
                    callback.confirmed()
                }
                .setNegativeButton("取消") { dialog, which ->
                    dialog.dismiss()
                    // Calls cancelled instead; dismissing the dialog by back press or an outside
                    // tap calls neither, since no cancel listener is set.
                    callback.cancelled()
                }
                .show()
        }
    }
}
