/*
 * Lets a user switch the app's API host between a test server and a pre-production server, or
 * start a mini-program debug session by scanning. The choice is stored in MMKV under
 * API_URL_STATUS (0 for test, 1 for pre-production) and applied to NetConfig.host. show() then
 * refreshes the label, and the user is logged out and sent to LoginUI.
 */
package com.selsara.mgt.android.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.selsara.mgt.android.R
import com.selsara.mgt.android.base_ui_manage.BaseViewBindingActivity
import com.selsara.mgt.android.databinding.CheckoutApiUiBinding
import com.drake.net.NetConfig
import com.hjq.toast.Toaster
import com.mpaas.mriver.api.debug.MriverDebug
import com.tencent.mmkv.MMKV
import io.rong.imkit.RongIM

class CheckoutApiUI: BaseViewBindingActivity<CheckoutApiUiBinding>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvOpenScan.setOnClickListener(this)
        binding.tvCheckoutTest.setOnClickListener(this)
        binding.tvCheckoutUat.setOnClickListener(this)
        binding.tvTestUrl.text = "测试环境：https://test-mgt.example"
        binding.tvUatUrl.text = "预生产环境：https://uat-mgt-api.example"
        show()
    }

    private fun show(){
        val kv = MMKV.defaultMMKV()!!
        // A missing key reads as 0, and any value other than 0 is labelled pre-production.
        if (kv.decodeInt("API_URL_STATUS", 0) == 0){
            binding.tvVersion.text = "示例平台接口环境：测试环境"
        }else{
            binding.tvVersion.text = "示例平台接口环境：预生产环境"
        }
    }


    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.tvOpenScan ->{
                MriverDebug.debugAppByScan(this@CheckoutApiUI, Bundle())
            }
            R.id.tvCheckoutTest ->{
                val kv = MMKV.defaultMMKV()!!
                // The value is stored before show() runs, so the label reads the new choice.
                kv.encode("API_URL_STATUS",0)
                //测试环境
                NetConfig.host = "https://test-mgt.example"
                show()
                Toaster.showShort("已切换到测试环境，关闭进程重新开启")
                // Logging out after the switch drops the stored token and rong_token, so the next
                // login happens against the new host.
                loginOut()
            }
            R.id.tvCheckoutUat ->{
                //预生产环境
                val kv = MMKV.defaultMMKV()!!
                kv.encode("API_URL_STATUS",1)
                NetConfig.host = "https://uat-mgt-api.example"
                show()
                Toaster.showShort("已切换到预生产环境，关闭进程重新开启")
                loginOut()
            }
        }
    }

    private fun loginOut(){
        RongIM.getInstance().logout()
        MMKV.defaultMMKV().removeValueForKey("token")
        MMKV.defaultMMKV().removeValueForKey("rong_token")
        val intent = Intent(this, LoginUI::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, this one
        // included, before LoginUI starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun getViewBinding() = CheckoutApiUiBinding.inflate(layoutInflater)

}
