/*
 * Adds a coupon entry to the IM conversation's extension panel, taking its icon and title from
 * resources. A click posts the current user id and the conversation's target id to the server
 * while a dialog tied to the activity is shown. If the returned imType is "1", it opens
 * MsgSelectCouponUI with the target id; any other value shows a short toast instead.
 */
package com.selsara.mgt.android.rong_im

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.selsara.mgt.android.R
import com.selsara.mgt.android.rong_im.bean.ProjectIdBean
import com.selsara.mgt.android.rong_im.ui.MsgSelectCouponUI
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.hjq.toast.Toaster
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import com.tencent.mmkv.MMKV

/**
 * IPluginModule 接口用于在会话页面内显示一个定制扩展项，点击后一般是启动一个Activity。
 */
class CouponPlugin : IPluginModule {
    /**
     * 获取 plugin 展示的图片. */
    override fun obtainDrawable(context: Context): Drawable {
        return context.resources.getDrawable(R.mipmap.msg_plugin_coupon)
    }

    /**
     * 获取 plugin 名字. */
    override fun obtainTitle(context: Context): String {
        return context.getString(R.string.msg_plugin_coupon)
    }

    /**
     * plugin 点击事件.
     *
     * @param currentFragment 当前 fragment.
     * @param extension RongExtension 对象.
     */
    override fun onClick(currentFragment: Fragment, extension: RongExtension, index: Int) {
        val targetId = extension.targetId
        currentFragment.requireActivity().scopeDialog {
            // await suspends inside the scopeDialog coroutine, so the check below runs only after
            // the response has been parsed into ProjectIdBean.
            val bean = Post<ProjectIdBean>("/xf-api/house/api/imChatMsg/queryPropertyInformationList") {
                // imId is the current user's id, stored in MMKV under "user_id", and userId is the
                // other side of the conversation.
                json("imId" to MMKV.defaultMMKV()!!.decodeString("user_id"), "userId" to targetId)
            }.await()
            if (bean.imType == "1") {
                val intent = Intent(currentFragment.requireActivity(), MsgSelectCouponUI::class.java)
                // MsgSelectCouponUI receives the conversation's target id under the extra key
                // "targetId".
                intent.putExtra("targetId", targetId)
                currentFragment.requireActivity().startActivity(intent)
            } else {
                Toaster.showShort("暂不支持查看")
            }
        }
    }

    /**
     * plugin 中 activity 的回调. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
    }
}
