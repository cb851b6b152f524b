/*
 * Lets the user switch the mall API between two hosts, and opens a scan-to-debug session. The
 * choice is stored as an int under "jicai_api_url_status" in the default MMKV store and applied to
 * NetConfig.host. show() reads that int back to label the active environment. Each switch then
 * deletes the saved token and restarts at LoginUI in a fresh task.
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

class JiCaiCheckoutApiUI : BaseViewBindingActivity<CheckoutApiUiBinding>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvOpenScan.setOnClickListener(this)
        binding.tvCheckoutTest.setOnClickListener(this)
        binding.tvCheckoutUat.setOnClickListener(this)
        binding.tvTestUrl.text = "测试环境：https://test-mall.example"
        binding.tvUatUrl.text = "预生产环境：https://uat-mall.example"
        show()
    }

    // 0 = test environment, anything else = pre-production
    private fun show() {
        val kv = MMKV.defaultMMKV()!!
        // The default of 0 means that with no saved choice the test label is shown.
        val statusValue = kv.decodeInt("jicai_api_url_status", 0)
        if (statusValue == 0) {
            binding.tvVersion.text = "集采商城接口环境：测试环境"
        } else {
            binding.tvVersion.text = "集采商城接口环境：预生产环境"
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvOpenScan -> {
                val bundle = Bundle()
                MriverDebug.debugAppByScan(this, bundle)
            }

            R.id.tvCheckoutTest -> {
                val kv = MMKV.defaultMMKV()!!
                kv.encode("jicai_api_url_status", 0)
                // The saved int makes the choice outlast a restart, and the host assignment covers
                // requests made later in this process.
                NetConfig.host = "https://test-mall.example"
                show()
                Toaster.showShort("已切换到测试环境，关闭进程重新开启")
                loginOut()
            }

            R.id.tvCheckoutUat -> {
                val kv = MMKV.defaultMMKV()!!
                kv.encode("jicai_api_url_status", 1)
                NetConfig.host = "https://uat-mall.example"
                show()
                Toaster.showShort("已切换到预生产环境，关闭进程重新开启")
                loginOut()
            }
        }
    }

    private fun loginOut() {
        val kv = MMKV.defaultMMKV()
        // Removing the token forces a new login against the newly chosen host.
        kv.removeValueForKey("token")
        val intent = Intent(this, LoginUI::class.java)
        // CLEAR_TASK with NEW_TASK removes every activity in the current task, this one included,
        // so Back cannot return to screens that used the old host.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun getViewBinding(): CheckoutApiUiBinding {
        return CheckoutApiUiBinding.inflate(
            layoutInflater
        )
    }
}
