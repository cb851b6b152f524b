/*
 * A login screen inside a ViewPager2 page that offers two modes, account plus password or phone
 * plus SMS code, and switches between them with a label tap. Every tap goes through the single
 * onClick dispatcher, which flips the shared flags loginType, pwdStatus and xieyi, or validates
 * input and then starts a request in scopeDialog. A successful login stores login_type and the
 * returned token, opens JiCaiShopHomeActivity on a fresh task and finishes the host activity.
 * Sending an SMS code starts a shared countdown that locks the send button, and onDestroyView
 * cancels it.
 */
package com.selsara.mgt.android.home.ui

import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsara.mgt.android.R
import com.selsara.mgt.android.base_ui_manage.ViewPager2LazyFragment
import com.selsara.mgt.android.databinding.FragmentAnjucaiLoginBinding
import com.selsara.mgt.android.home.bean.JiCaiLoginBean
import com.selsara.mgt.android.util.PreferUtils
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV

class AnJuCaiLoginFragment : ViewPager2LazyFragment<FragmentAnjucaiLoginBinding>(),
    View.OnClickListener {

    /**
     * True while the SMS-code panel is the active mode; tvLogin reads it to pick which fields to
     * validate and which endpoint to call.
     */
    var loginType: Boolean = false
    /**
     * True while the password is shown as plain text; the eye icon branch reads the old value and
     * flips it afterwards.
     */
    var pwdStatus: Boolean = false
    /**
     * Agreement checkbox state; both login paths refuse to send a request until it is true.
     */
    var xieyi: Boolean = false

    override fun initData() {
        setXieyiView()
        setListenerView()
    }

    private fun setXieyiView() {
        // Without LinkMovementMethod the ClickableSpans below would draw but never receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        val msp = SpannableStringBuilder(binding.tvContent.text)
        msp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, MyWebViewUI::class.java)
                    .putExtra("url", "https://static.app-host.example/html/user_services.html")
                    .putExtra("title", "用户协议")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The overridden updateDrawState skips the default link colouring, so colour comes only
        // from this separate span over the same range.
        val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.color_red))
        msp.setSpan(foregroundColorSpan, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        msp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, MyWebViewUI::class.java)
                    .putExtra("url", "https://static.app-host.example/html/personal_information_protection_mgt.html")
                    .putExtra("title", "隐私政策")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 16, binding.tvContent.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val foregroundColorSpan2 = ForegroundColorSpan(resources.getColor(R.color.color_red))
        msp.setSpan(foregroundColorSpan2, 16, binding.tvContent.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvContent.text = msp
    }

    private fun setListenerView() {
        binding.tvgetcode.setOnClickListener(this)
        binding.ivPwdIcon.setOnClickListener(this)
        binding.ivSelcet.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.tvLoginLabel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view throws here; each registered view maps to one branch, and other ids fall
        // through silently.
        when (v!!.id) {
            R.id.ivPwdIcon -> {
                if (pwdStatus) {
                    binding.ivPwdIcon.setImageResource(R.mipmap.pwdclose)

                    binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    binding.ivPwdIcon.setImageResource(R.mipmap.pwdopen)

                    binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                // Swapping the transformation method resets the cursor, so it is moved back to the
                // end of the typed password.
                binding.etPwd.setSelection(binding.etPwd.text.length)
                pwdStatus = !pwdStatus
            }

            R.id.ivSelcet -> {
                if (xieyi) {
                    binding.ivSelcet.setImageResource(R.mipmap.login_unsel)
                } else {
                    binding.ivSelcet.setImageResource(R.mipmap.login_sel)
                }
                xieyi = !xieyi
            }

            R.id.tvLogin -> {
                // Checks run in order and the first failure shows a toast and returns; for example
                // 13800000000 passes, 23800000000 fails the leading-1 check and 1380000000 (ten
                // digits) fails the length check.
                if (loginType) {
                    val phone = binding.etPhone.text.toString().trim()
                    val code = binding.etCode.text.toString().trim()
                    if (TextUtils.isEmpty(phone)) {
                        Toaster.showShort("请输入手机号")
                        return
                    }
                    if (!phone.startsWith("1")) {
                        Toaster.showShort("请输入以1开头的手机号")
                        return
                    }
                    if (phone.length != 11) {
                        Toaster.showShort("请输入11位手机号")
                        return
                    }
                    if (TextUtils.isEmpty(code)) {
                        Toaster.showShort("请输入验证码")
                        return
                    }
                    if (!xieyi) {
                        Toaster.showShort("请先勾选并阅读用户协议和隐私政策")
                        return
                    }
                    // Reached only when the phone and code are present and the agreement flag is
                    // set.
                    loginData(phone, code)
                } else {
                    val account = binding.etAccount.text.toString().trim()
                    val pwd = binding.etPwd.text.toString().trim()
                    if (TextUtils.isEmpty(account)) {
                        Toaster.showShort("请输入用户名")
                        return
                    }
                    if (TextUtils.isEmpty(pwd)) {
                        Toaster.showShort("请输入密码")
                        return
                    }
                    if (!xieyi) {
                        Toaster.showShort("请先勾选并阅读用户协议和隐私政策")
                        return
                    }
                    accountAndPwdLogin(account, pwd)
                }
            }

            R.id.tvLoginLabel -> {
                if (loginType) {
                    // The label names the mode the next tap switches to, so it shows the SMS
                    // option while the password panel is visible.
                    binding.tvLoginLabel.text = "验证码码登录"
                    binding.llAccountPwdLogin.visibility = View.VISIBLE
                    binding.llSmsCodeLogin.visibility = View.GONE
                } else {
                    binding.tvLoginLabel.text = "密码登录"
                    binding.llAccountPwdLogin.visibility = View.GONE
                    binding.llSmsCodeLogin.visibility = View.VISIBLE
                }
                loginType = !loginType
            }

            R.id.tvgetcode -> {
                // Same phone checks as SMS login, but sending a code does not require the
                // agreement flag.
                val phone = binding.etPhone.text.toString().trim()
                if (TextUtils.isEmpty(phone)) {
                    Toaster.showShort("请输入手机号")
                    return
                }
                if (!phone.startsWith("1")) {
                    Toaster.showShort("请输入以1开头的手机号")
                    return
                }
                if (phone.length != 11) {
                    Toaster.showShort("请输入11位手机号")
                    return
                }
                getSmsCodeData(phone)
            }
        }
    }

    /**
     * 密码登录
     * */
    private fun accountAndPwdLogin(account: String, pwd: String) {
        // await throws when the request fails, so the lines that store the token and navigate run
        // only after a successful response.
        scopeDialog {
            val result = Post<JiCaiLoginBean>("/api/jc/web/login/password") {
                json("mobile" to account,
                    "password" to pwd
                )
                addHeader("from","mobile")
            }.await()
            // Both login paths write the same value 1, so login_type does not record which mode
            // was used.
            PreferUtils.putInt(context, "login_type", 1)
            // The non-null assertion throws if MMKV has not been initialised before this point.
            MMKV.defaultMMKV()!!.encode("token", result.token)
            // NEW_TASK with CLEAR_TASK drops the login screen from the back stack, so Back from
            // the home screen cannot return here.
            startActivity(Intent(context, JiCaiShopHomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            requireActivity().finish()
        }
    }

    /**
     * 验证码登录
     * */
    private fun loginData(phone: String, code: String) {
        scopeDialog {
            val result = Post<JiCaiLoginBean>("/api/jc/web/login/verification/code") {
                json("mobile" to phone,
                     "verificationCode" to code
                )
                addHeader("from","mobile")
            }.await()
            PreferUtils.putInt(context, "login_type", 1)
            MMKV.defaultMMKV()!!.encode("token", result.token)
            startActivity(Intent(context, JiCaiShopHomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            requireActivity().finish()
        }
    }

    private fun getSmsCodeData(phone: String) {
        scopeDialog {
            // The phone number is placed in the URL path; the response body is not used.
            val result = Post<String>("/api/sms/send/captcha/$phone").await()
            Toaster.showShort("验证码已发送")
            // The countdown starts only after the send succeeds, so a failed request leaves the
            // button clickable.
            myCountTime.start()
        }
    }

    /**
     * 60000 ms with 1000 ms ticks gives about sixty onTick calls before onFinish re-enables the
     * button.
     */
    var myCountTime = MyCountTime(60000, 1000)

    inner class MyCountTime(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Clickability is reset on every tick, so the button stays locked for the whole
            // countdown.
            binding.tvgetcode.isClickable = false
            // Integer division truncates, so 59999 ms left shows 59.
            binding.tvgetcode.text = (millisUntilFinished / 1000).toString() + "s重新获取"
        }

        override fun onFinish() {
            binding.tvgetcode.isClickable = true
            binding.tvgetcode.text = "获取验证码"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops tick callbacks from writing to the binding after the view has been
        // destroyed.
        myCountTime.cancel()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAnjucaiLoginBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentAnjucaiLoginBinding.inflate(inflater, container, false)
    }
}
