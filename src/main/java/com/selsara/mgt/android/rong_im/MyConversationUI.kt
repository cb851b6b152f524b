/*
 * Hosts a chat conversation screen. onCreate reads the intent's code and targetId extras, loads
 * the peer's nickname and portrait into the title and the RongIM user cache, and puts a
 * ConversationFragment in the container. The back icon and the hardware back key both call
 * jumpHome, which uses the stored code to choose between finishing and restarting the task at
 * HomeActivity.
 */
package com.selsara.mgt.android.rong_im

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.selsara.mgt.android.R
import com.selsara.mgt.android.base_ui_manage.BaseViewBindingActivity
import com.selsara.mgt.android.databinding.MyConversationUiBinding
import com.selsara.mgt.android.home.ui.HomeActivity
import com.selsara.mgt.android.util.NavigationBarUtil
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV
import io.rong.imkit.RongIM
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imlib.model.UserInfo
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder

class MyConversationUI : BaseViewBindingActivity<MyConversationUiBinding>() {

    /**
     * Copy of the intent's "code" extra, 0 when the extra is absent; jumpHome compares it with 111
     * to decide whether to reopen HomeActivity.
     */
    var code = 0
    /**
     * Sent as the appKey header on the user info request, so it must be set before
     * getUserInfoNickAndHeadData runs.
     */
    var appKey: String = ""

    override fun getViewBinding(): MyConversationUiBinding {
        return MyConversationUiBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val kv = MMKV.defaultMMKV()!!
        kv.decodeInt("API_URL_STATUS", 0)
        appKey = "YOUR_APP_KEY"
        NavigationBarUtil.setViewStatusHeight(binding.viewHight, this)

        binding.ivBack.setOnClickListener {
            jumpHome()
        }

        binding.ivComplain.setOnClickListener {
            complainDialog()
        }

        code = intent.getIntExtra("code", 0)
        // The !! makes a "targetId" extra a precondition: launching without it throws before the
        // fragment is added.
        val targetId = intent.getStringExtra("targetId")!!
        getUserInfoNickAndHeadData(targetId)

        val conversationFragment = ConversationFragment()
        val supportFragmentManager = supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        // replace drops any fragment already in R.id.container, and commit schedules the change
        // instead of running it at once.
        transaction.replace(R.id.container, conversationFragment)
        transaction.commit()
    }

    private fun getUserInfoNickAndHeadData(userId: String) {
        scopeNetLife {
            // Suspends at await until the GET with user_id and the appKey header returns, then
            // updates the UI from the parsed bean.
            val bean: OtherUserHeadNickBean = Get<OtherUserHeadNickBean>("/ums-api/v1/rongyun/userinfo") {
                this.param("user_id", userId)
                this.addHeader("appKey", appKey)
            }.await()
            binding.tvNickName.text = bean.user_name
            // An empty portrait skips the RongIM cache refresh entirely, so in that case only the
            // title shows the fetched nickname.
            if (!TextUtils.isEmpty(bean.user_portrait)) {
                RongIM.getInstance().refreshUserInfoCache(
                    UserInfo(
                        userId,
                        bean.user_name,
                        Uri.parse(bean.user_portrait)
                    )
                )
            }
        }
    }

    /**
     * 返回
     */
    private fun jumpHome() {
        if (code == 111) {
            // Overwrites the activity's own intent property. NEW_TASK with CLEAR_TASK wipes the
            // current task, so HomeActivity becomes its only screen.
            intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }

    /**
     * 重写返回键让跳首页
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            // Only the down event of the back key is consumed. Returning true stops the default
            // back handling, and every other key goes to the superclass.
            if ((event.action == KeyEvent.ACTION_DOWN) && (KeyEvent.KEYCODE_BACK == keyCode)) {
                //按下返回键的逻辑（跳到首页）
                jumpHome()//跳到首页
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 举报弹窗
     */
    private fun complainDialog() {
        LDialog.init(supportFragmentManager)
            //设置弹窗布局（layout）
            .setLayoutRes(R.layout.dialog_complain)
            .setBackgroundDrawableRes(0)
            //设置弹窗宽高
            .setWidthScale(0.8f)
            //设置弹窗重心
            .setGravity(Gravity.CENTER or Gravity.CENTER)
            //设置弹窗监听器，编写弹窗逻辑
            .setViewHandlerListener(object : ViewHandlerListener() {
                // Wires the views once the dialog is inflated. The same dialog holds both the
                // complaint form and the success panel.
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    val tvCancel = holder.getView<TextView>(R.id.tvCancel)
                    val tvCommit = holder.getView<TextView>(R.id.tvCommit)
                    val etContent = holder.getView<EditText>(R.id.etContent)
                    val tvDismiss = holder.getView<TextView>(R.id.tvDismiss)
                    val llComplain = holder.getView<LinearLayout>(R.id.llComplain)
                    val llSuccess = holder.getView<LinearLayout>(R.id.llSuccess)
                    tvCommit.setOnClickListener {
                        // The text is trimmed first, so input of only spaces counts as empty and
                        // shows the toast instead of switching panels.
                        if (TextUtils.isEmpty(etContent.text.toString().trim())) {
                            Toaster.showShort("请输入举报内容")
                            return@setOnClickListener
                        }
                        // Submitting only swaps the panels; the dialog stays open until tvDismiss
                        // or tvCancel closes it.
                        llComplain.isVisible = false
                        llSuccess.isVisible = true
                    }
                    tvCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    tvDismiss.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }).show()
    }
}
