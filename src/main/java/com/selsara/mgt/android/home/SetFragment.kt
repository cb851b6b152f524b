/*
 * Runs the settings screen. After the view is created, it pads the top for the status bar, fills
 * the version and cache-size labels, and sends each row's click through one onClick switch on view
 * id. A row can clear the cache, open a web page, open a mini-program page or start logout. Logout
 * first asks for confirmation in a dialog, then signs out of RongIM, deletes the saved tokens and
 * restarts the app at the login screen.
 */
package com.selsara.mgt.android.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selsara.mgt.android.R
import com.selsara.mgt.android.base_ui_manage.BaseBindingFragment
import com.selsara.mgt.android.databinding.FragmentSetBinding
import com.selsara.mgt.android.home.ui.CheckoutApiUI
import com.selsara.mgt.android.home.ui.LoginUI
import com.selsara.mgt.android.home.ui.MyWebViewUI
import com.selsara.mgt.android.mpaas_config.SendToken2MiniProgram
import com.selsara.mgt.android.util.CacheUtil
import com.selsara.mgt.android.util.NavigationBarUtil
import com.tencent.mmkv.MMKV
import io.rong.imkit.RongIM
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHolder

class SetFragment : BaseBindingFragment<FragmentSetBinding>(),View.OnClickListener {
    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSetBinding {
      return FragmentSetBinding.inflate(inflater,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes the placeholder view to the status bar height; this is skipped when the fragment
        // has no context.
        context?.let { NavigationBarUtil.setViewStatusHeight(binding.viewHight, it) }
        setListenerView()
        Log.i("接口设置","onViewCreated: ")
    }

    private fun setListenerView(){
        // The checkout row starts hidden, so its onClick branch runs only if something makes the
        // row visible again.
        binding.reCheckOut.visibility=View.GONE
        // The label shows the app's versionName, or an empty string when the package lookup throws
        // NameNotFoundException.
        binding.tvVersion.text=context?.getVersionName().toString()
        // The cache size is measured once here and is not measured again later; onClick only
        // overwrites it with "0M".
        binding.tvCache.text=context?.let { CacheUtil.getTotalCacheSize(it) }
        // Every row uses this fragment as its listener, and onClick tells them apart by view id.
        binding.tvLoginOut.setOnClickListener(this)
        binding.reCleanCache.setOnClickListener(this)
        binding.reAccount.setOnClickListener(this)
        binding.reXieyi.setOnClickListener(this)
        binding.rePolicy.setOnClickListener(this)
        binding.reAboutUs.setOnClickListener(this)
        binding.reCheckOut.setOnClickListener(this)
    }

    fun Context.getVersionName(): String {
        return try {
            getInfo().versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
    /**
     * Looks up this app's own package with no extra flags, so only the basic PackageInfo fields
     * are filled.
     */
    private fun Context.getInfo(): PackageInfo {
        // On API 33 (TIRAMISU) and later, the PackageInfoFlags overload is used; older releases
        // only have the int-flag overload.
        val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            packageManager.getPackageInfo(packageName, 0)
        }
        return packageInfo
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.reCleanCache->{
                context?.let { CacheUtil.clearAllCache(it) }
                // The label is set to "0M" directly instead of measuring the cache again after
                // clearing.
                binding.tvCache.text="0M"
            }
            R.id.tvLoginOut->loginOutDialog()
            R.id.reAccount->{
                // requireActivity throws if the fragment is detached when the click arrives.
                SendToken2MiniProgram.jumpMiniProgramPage("pages/settings/accountSecurity/index",requireActivity())
            }
            R.id.reXieyi->{
                // Both web rows open MyWebViewUI, passing the page address under "url" and the
                // header text under "title".
                startActivity(Intent(context,MyWebViewUI::class.java).putExtra("url","https://static.app-host.example/html/user_services.html").putExtra("title","用户协议"))
            }
            R.id.rePolicy->{
                startActivity(Intent(context,MyWebViewUI::class.java).putExtra("url","https://static.app-host.example/html/personal_information_protection_mgt.html").putExtra("title","隐私政策"))
            }
            R.id.reAboutUs->{
                SendToken2MiniProgram.jumpMiniProgramPage("pages/settings/accountSecurity/aboutUs/index",requireActivity())
            }
            R.id.reCheckOut->{
                startActivity(Intent(context,CheckoutApiUI::class.java))
            }
        }
    }

    private fun loginOutDialog() {
        // The dialog is hosted on childFragmentManager, centred and sized to 80% of the screen
        // width.
        LDialog.init(childFragmentManager)
            .setLayoutRes(R.layout.login_out_dialog)
            .setBackgroundDrawableRes(R.drawable.white_5_shape)
            .setWidthScale(0.8f)
            .setGravity(Gravity.CENTER)
            .setViewHandlerListener { holder: ViewHolder, dialog: BaseLDialog<*> ->
                val tvCancel = holder.getView<TextView>(R.id.tvCancel)
                val tvSure = holder.getView<TextView>(R.id.tvSure)
                tvCancel.setOnClickListener { dialog.dismiss() }
                // The dialog is dismissed first, then the chat session is logged out, then both
                // MMKV token keys are removed before the login screen opens.
                tvSure.setOnClickListener {
                    dialog.dismiss()
                    RongIM.getInstance().logout()
                    MMKV.defaultMMKV().removeValueForKey("token")
                    MMKV.defaultMMKV().removeValueForKey("rong_token")
                    val intent = Intent(context, LoginUI::class.java)
                    // NEW_TASK with CLEAR_TASK discards the current back stack, so Back from the
                    // login screen cannot return to these screens.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
            }.show()
    }

}
