/*
 * Password login page shown as a ViewPager2 page. On its first resume it turns two ranges of the
 * agreement text into links and wires the checkbox and login button. Login checks the name, the
 * password and the agreement flag, in that order, and then posts the credentials while scopeDialog
 * shows a dialog. The response decides what is stored: the IAM token with account_type 1 when
 * present, otherwise the old access token with account_type 0, both later read by HomeActivity. It
 * then starts HomeActivity as a fresh task and finishes the hosting activity.
 */
package com.selsara.mgt.android.home.ui

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsara.mgt.android.R
import com.selsara.mgt.android.base_ui_manage.ViewPager2LazyFragment
import com.selsara.mgt.android.databinding.FragmentHaofangLoginBinding
import com.selsara.mgt.android.home.bean.SynthesizeTokenBean
import com.selsara.mgt.android.util.PreferUtils
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV

/**
 * 武汉好房账号密码登录
 */
class WuHanHouseLoginFragment : ViewPager2LazyFragment<FragmentHaofangLoginBinding>(), View.OnClickListener {

    /**
     * Agreement checkbox state; login is refused while it is false.
     */
    var xieyi: Boolean = false

    override fun initData() {
        // Because it runs from initData, the spans and listeners are set once, when the page first
        // shows.
        setXieyiView()
        binding.ivSelcet.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
    }

    private fun setXieyiView() {
        // Without this movement method the ClickableSpans would not react to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // Spans need a Spannable, so the layout text is copied into a builder and set back at the
        // end.
        val msp = SpannableStringBuilder(binding.tvContent.text)
        // Offsets 7–15 and 16–end are the two links in the layout's tvContent text.
        msp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(context, MyWebViewUI::class.java)
                        .putExtra("url", "https://static.app-host.example/html/user_services.html")
                        .putExtra("title", "用户协议")
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // Drops the default underline; the red colour comes from the separate
                // ForegroundColorSpan.
                ds.isUnderlineText = false
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Uses the same range as the first click span, so the coloured part and the tappable part
        // line up.
        msp.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_red)), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        msp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(context, MyWebViewUI::class.java)
                        .putExtra("url", "https://static.app-host.example/html/personal_information_protection_mgt.html")
                        .putExtra("title", "隐私政策")
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 16, binding.tvContent.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The second range runs to the end of the text. For a 24-character text it covers offsets
        // 16 to 23, since the end is exclusive.
        msp.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_red)),
            16, binding.tvContent.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvContent.text = msp
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivSelcet -> {
                // The icon is chosen from the old value before xieyi flips: false shows the
                // selected icon and then becomes true.
                binding.ivSelcet.setImageResource(if (xieyi) R.mipmap.login_unsel else R.mipmap.login_sel)
                xieyi = !xieyi
            }

            R.id.tvLogin -> {
                // Both inputs are trimmed, so entries made only of spaces count as empty.
                val name = binding.etName.text.toString().trim()
                val pwd = binding.etPwd.text.toString().trim()
                if (TextUtils.isEmpty(name)) {
                    Toaster.showShort("请输入用户名")
                    return
                }
                if (TextUtils.isEmpty(pwd)) {
                    Toaster.showShort("请输入密码")
                    return
                }
                // The agreement is checked only after both fields are filled, so the user sees one
                // toast per attempt.
                if (!xieyi) {
                    Toaster.showShort("请先勾选并阅读用户协议和隐私政策")
                    return
                }
                login(name, pwd)
            }
        }
    }

    /**
     * 登录：有IAM token时存IAM token（account_type 1），否则存老token（account_type 0）。
     */
    private fun login(name: String, pwd: String) {
        scopeDialog {
            val result = Post<SynthesizeTokenBean>("/ums-api/v1/login") {
                json("username" to name, "password" to pwd)
            }.await()
            val mmkv = MMKV.defaultMMKV()!!
            // An empty or missing iamToken falls back to the old token's access_token.
            if (TextUtils.isEmpty(result.iamToken)) {
                mmkv.encode("token", result.oldToken.access_token)
                mmkv.encode("account_type", 0)
            } else {
                mmkv.encode("token", result.iamToken)
                mmkv.encode("account_type", 1)
            }
            // login_type goes to PreferUtils, not MMKV like the token.
            PreferUtils.putInt(context, "login_type", 0)
            // NEW_TASK together with CLEAR_TASK removes the login screens from the back stack, so
            // Back from the home screen does not return here.
            startActivity(Intent(context, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            requireActivity().finish()
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHaofangLoginBinding {
        // attach is false because the fragment system adds the returned root to the container
        // itself.
        return FragmentHaofangLoginBinding.inflate(inflater, container, false)
    }
}
