/*
 * Decides the app's first screen. While the stored "first_run" flag is not true, it shows a
 * non-cancelable agreement dialog whose text links open the user agreement and privacy policy in
 * MyWebViewUI. Accepting records the flag, signals privacy consent, starts third-party SDKs and
 * jumps on, while declining closes the activity. On later launches it waits 600 ms and then jumps.
 * The jump sends a logged-in user to a home screen chosen by the stored login_type, and anyone
 * else to LoginUI.
 */
package com.selsara.mgt.android.home.ui

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.selsara.mgt.android.R
import com.selsara.mgt.android.base_ui_manage.LoginManage
import com.selsara.mgt.android.base_ui_manage.MyApplication
import com.selsara.mgt.android.util.PreferUtils
import com.xuexiang.xui.utils.StatusBarUtils
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.setOnClickListener

/**
 * 闪屏页面
 */
class SplashActivity : AppCompatActivity() {
    /**
     * Read once in onCreate, before any jump can run. A value of 0 selects HomeActivity, and every
     * other value selects JiCaiShopHomeActivity.
     */
    var loginType = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBarStyle(this, false, 0)
        //读取登录类型
        loginType = PreferUtils.getInt(this, "login_type", 0)
        jumpStatus()
    }

    private fun jumpStatus() {
        val first_run = PreferUtils.getBoolean(this, "first_run")
        if (first_run) {
            // Posting to the main looper runs doJump on the UI thread after 600 ms.
            Handler(Looper.getMainLooper())
                .postDelayed(Runnable { doJump() }, 600)
        } else {
            userDialog()
        }
    }

    private fun userDialog() {
        LDialog.init(
            supportFragmentManager
        )
            .setLayoutRes(R.layout.first_user_dialog)
            .setWidthScale(0.8f)
            .setCancelableAll(false)
            .setBackgroundDrawableRes(R.drawable.white_15_shape)
            .setViewHandlerListener { holder, dialog ->
                val textView = holder.getView(R.id.tvContent) as TextView
                // Needed so taps on the ClickableSpans reach onClick. Without a LinkMovementMethod
                // the spans would only change the text color.
                textView.movementMethod = LinkMovementMethod.getInstance()
                val textContent = textView.text
                // Copies the text from the layout so spans can be added. The offsets below index
                // into this text, so editing the dialog string in the layout changes which
                // characters are clickable.
                val spannableStringBuilder = SpannableStringBuilder(textContent)
                // Characters 13 through 18 (the end index 19 is exclusive) open the user
                // agreement. The underline is turned off, so only the red color span marks the
                // link.
                spannableStringBuilder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(
                            Intent(this@SplashActivity, MyWebViewUI::class.java)
                                .putExtra("url", "https://static.housing-app.example/html/user_services.html")
                                .putExtra("title", "用户协议")
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_red)),
                    13, 19,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The second link runs from character 20 to the end of the text and opens the
                // privacy policy page.
                spannableStringBuilder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(
                            Intent(this@SplashActivity, MyWebViewUI::class.java)
                                .putExtra("url", "https://static.housing-app.example/html/personal_information_protection_mgt.html")
                                .putExtra("title", "隐私政策")
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }, 20, textView.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_red)),
                    20, textView.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.text = spannableStringBuilder
                // Declining dismisses the dialog and closes the splash screen without storing the
                // flag, so the dialog appears again on the next launch.
                holder.setOnClickListener(R.id.tvCancel) { v: View? ->
                    dialog.dismiss()
                    finish()
                }
                holder.setOnClickListener(R.id.tvSure) { v: View ->
                    QuinoxlessPrivacyUtil.sendPrivacyAgreedBroadcast(this@SplashActivity)
                    // Storing the flag makes later launches take the delayed jump in jumpStatus
                    // instead of showing this dialog.
                    PreferUtils.putBoolean(this@SplashActivity, "first_run", true)
                    // On this path, third-party SDKs start only after the user agrees.
                    MyApplication.initThirdPartySdk(this@SplashActivity.applicationContext, this@SplashActivity.application)
                    dialog.dismiss()
                    doJump()
                }
            }
            .show()
    }

    private fun doJump() {
        // Each branch finishes the splash activity so back does not return to it. For example, a
        // logged-in user with login_type 2 goes to JiCaiShopHomeActivity, the same as type 1.
        if (LoginManage.loginStatus()) {
            when (loginType) {
                0 -> {
                    intent = Intent(this, HomeActivity::class.java)
                }
                1 -> {
                    intent = Intent(this, JiCaiShopHomeActivity::class.java)
                }
                else -> {
                    intent = Intent(this, JiCaiShopHomeActivity::class.java)
                }
            }
            startActivity(intent)
            finish()
        } else {
            intent = Intent(this, LoginUI::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Every resource lookup in this activity updates the Resources with a default Configuration.
     * Strings, colors and layouts therefore resolve as if the device used default settings, such
     * as a font scale of 1, rather than its own.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }
}
