/*
 * Shows a four-tab home screen whose tabs are mini-program pages embedded as fragments, and checks
 * for an app upgrade at startup. onCreate reads a stored token, wires the bottom bar and opens the
 * first tab. Each tab click sets index, refreshes the selection through setViewChange, then
 * creates that tab's fragment once through Mriver and caches it both in its own field and in
 * fragmentList, so setFragment can hide the current fragment and show or add the chosen one. The
 * upgrade check runs on a worker thread, compares the server version with a fixed list, and posts
 * a dialog whose download progress listenerAdapter writes into the dialog's views.
 */
package com.selsara.mgt.android.home.ui

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.selsara.mgt.android.R
import com.selsara.mgt.android.databinding.UiJicaiShopHomeBinding
import com.selsara.mgt.android.mpaas_config.SendToken2MiniProgram
import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import com.azhon.appupdate.manager.DownloadManager
import com.hjq.toast.Toaster
import com.mpaas.mpaasadapter.api.upgrade.MPUpgrade
import com.mpaas.mriver.api.integration.Mriver
import com.permissionx.guolindev.PermissionX
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.utils.StatusBarUtils
import java.io.File
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder

class JiCaiShopHomeActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: UiJicaiShopHomeBinding
    /**
     * Tab position 0 to 3, matching llNews, llStatistics, llAddressList and llSet in that order;
     * onClick writes it and setViewChange reads it.
     */
    private var index=0
    /**
     * Read once in onCreate and put into every page's query by getPageParam, so a page keeps the
     * token it was created with.
     */
    private var userTokenJiCai:String=""
    /**
     * Keyed by "home", "order", "good" and "mine"; entries are added only in the Mriver callbacks,
     * and setFragment looks fragments up here by name.
     */
    private val fragmentList=HashMap<String,Fragment>()
    private var goodFragment: Fragment?=null
    private var homeFragment: Fragment?=null
    private var orderFragment: Fragment?=null
    private var mineFragment: Fragment?=null
    /**
     * The fragment now visible in frameLayout; it stays null until the first setFragment call adds
     * one.
     */
    private var mCurrentFragment: Fragment?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //状态栏
        StatusBarUtils.initStatusBarStyle(this, false, 0)
        binding = UiJicaiShopHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val mmkv = MMKV.defaultMMKV()!!
        // Must run before createHomeFragment, which builds its page parameters from this token; a
        // missing value becomes the text "null" through toString.
        userTokenJiCai=mmkv.decodeString("token").toString()
        //监听页面元素
        listenerView()
        //页面元素变化
        setViewChange()
        //创建首页组件
        createHomeFragment()
        //升级检查
        mpaasVersionUpgrade()
        //小程序升级
        SendToken2MiniProgram.miniProgramUpgradeJiCai()
        //小程序预下载
        SendToken2MiniProgram.miniProgramPrestrainJiCai(this)
    }

    private fun listenerView() {
        binding.llNews.setOnClickListener(this)
        binding.llStatistics.setOnClickListener(this)
        binding.llAddressList.setOnClickListener(this)
        binding.llSet.setOnClickListener(this)
    }

    /**
     * Each block selects its icon and label only when index equals its own position, so exactly
     * one tab is highlighted for index 0 to 3.
     */
    fun setViewChange(){
        when (index) {
            0 -> {
                binding.ivNews.isSelected = true
                binding.tvNews.isSelected = true
            }
            else -> {
                binding.ivNews.isSelected = false
                binding.tvNews.isSelected = false
            }
        }
        when (index) {
            1 -> {
                binding.ivStatistics.isSelected = true
                binding.tvStatistics.isSelected = true
            }
            else -> {
                binding.ivStatistics.isSelected = false
                binding.tvStatistics.isSelected = false
            }
        }
        when (index) {
            2 -> {
                binding.ivAddresList.isSelected = true
                binding.tvAddressList.isSelected = true
            }
            else -> {
                binding.ivAddresList.isSelected = false
                binding.tvAddressList.isSelected = false
            }
        }
        when (index) {
            3 -> {
                binding.ivSet.isSelected = true
                binding.tvSet.isSelected = true
            }
            else -> {
                binding.ivSet.isSelected = false
                binding.tvSet.isSelected = false
            }
        }
    }

    override fun onClick(v: View?) {
        // The highlight is updated before the fragment is requested, so it changes at once even
        // while Mriver is still creating a new page.
        when (v!!.id) {
            R.id.llNews -> {index=0;setViewChange();createHomeFragment()}
            R.id.llStatistics -> {index=1;setViewChange();createOrderFragment()}
            R.id.llAddressList -> {index=2;setViewChange();createGoodFragment()}
            R.id.llSet -> {index=3;setViewChange();createMineFragment()}
            else -> {}
        }
    }

    //首页
    private fun createHomeFragment(){
        // A cached fragment is shown again without calling Mriver, so the page keeps its state.
        if (homeFragment!=null){
            setFragment("home")
            return
        }
        // The callback stores the fragment in its field and in fragmentList before calling
        // setFragment, which finds it by name.
        Mriver.createFragment(
            this,
            "YOUR_MINI_PROGRAM_APP_ID",
            getPageParam("/pages/home/index"),
            Bundle(),
            {
                homeFragment=it
                fragmentList["home"]=it!!
                setFragment("home")
            },
            true
        )
    }
    //订货
    private fun createOrderFragment(){
        // Same create-once pattern as the home tab, keyed by "order".
        if (orderFragment!=null){
            setFragment("order")
            return
        }
        Mriver.createFragment(
            this,
            "YOUR_MINI_PROGRAM_APP_ID",
            getPageParam("/pages/order/index"),
            Bundle(),
            {
                orderFragment=it
                fragmentList["order"]=it!!
                setFragment("order")
            },
            true
        )
    }
    //商品
    private fun createGoodFragment(){
        // Same create-once pattern, keyed by "good".
        if (goodFragment!=null){
            setFragment("good")
            return
        }
        Mriver.createFragment(
            this,
            "YOUR_MINI_PROGRAM_APP_ID",
            getPageParam("/pages/goods/index"),
            Bundle(),
            {
                goodFragment=it
                fragmentList["good"]=it!!
                setFragment("good")
            },
            true
        )
    }
    //我的
    private fun createMineFragment(){
        // Same create-once pattern, keyed by "mine".
        if (mineFragment!=null){
            setFragment("mine")
            return
        }
        Mriver.createFragment(
            this,
            "YOUR_MINI_PROGRAM_APP_ID",
            getPageParam("/pages/my/index"),
            Bundle(),
            {
                mineFragment=it
                fragmentList["mine"]=it!!
                setFragment("mine")
            },
            true
        )
    }


    /**
     * 设置fragment
     */
    private fun setFragment(name:String) {
        val transaction= supportFragmentManager.beginTransaction()
        val needShowFragment=fragmentList[name]
        // On the first call nothing is showing yet, so the fragment is only added and nothing is
        // hidden.
        if (mCurrentFragment==null) {
            //如果从来都没添加就显示并添加
            mCurrentFragment = needShowFragment
            needShowFragment?.let { transaction.add(R.id.frameLayout, it) }
        }else{
            // Tapping the visible tab returns before commit, so the transaction begun above is
            // dropped unused.
            if (mCurrentFragment==needShowFragment) {
                //点击的是自身，那就不用刷新了
                return
            }else{
                //判断fragment有否已添加
                if (needShowFragment!!.isAdded){
                    // Hiding rather than removing keeps each tab's view and state alive; an
                    // already added fragment is shown, otherwise it is added.
                    transaction.hide(mCurrentFragment!!)
                    mCurrentFragment=needShowFragment
                    transaction.show(needShowFragment)
                }else{
                    transaction.hide(mCurrentFragment!!)
                    mCurrentFragment=needShowFragment
                    transaction.add(R.id.frameLayout, needShowFragment)
                }
            }
        }
        // Fragment creation finishes in asynchronous callbacks that may arrive after state is
        // saved, where a plain commit would throw; here state loss is accepted instead.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 小程序参数列表
     */
    private fun getPageParam(key: String): Bundle {
        // For example "/pages/order/index" gives page "/pages/order/index" and query "token="
        // followed by the stored token.
        val bundle = Bundle()
        bundle.putString("page", key)
        bundle.putString("query", "token=${userTokenJiCai}")
        return bundle
    }

    //点击一次再点击系统退出程序
    private var touchTime = 0L
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // touchTime starts at 0, so the first Back press always shows the toast. A press at 10000
        // ms stores that time; another at 11500 ms (gap 1500, not over 2000) finishes the
        // activity, while one at 12500 ms only shows the toast again.
        if (event?.action==KeyEvent.ACTION_DOWN&&KeyEvent.KEYCODE_BACK==keyCode){
            if (System.currentTimeMillis()-touchTime>2000){
                //比较两次点击时间差
                Toaster.showShort("再按一次退出程序")
                touchTime=System.currentTimeMillis()
            }else{
                finish()
            }
            // Consuming the key stops the default Back handling from closing the screen on the
            // first press.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 服务端接口升级
     */
    private fun mpaasVersionUpgrade(){
        // Runs off the UI thread; the dialog is posted back with runOnUiThread because views may
        // only be touched on the UI thread.
        Thread{
            //快速获取版本更新信息
            val fastGetClientUpgradeRes = MPUpgrade().fastGetClientUpgradeRes()
                ?: return@Thread
            //目标版本
            val upgradeVersion = fastGetClientUpgradeRes.upgradeVersion
            //下载地址
            val downloadURL = fastGetClientUpgradeRes.downloadURL
            //升级内容
            val guideMemo = fastGetClientUpgradeRes.guideMemo
            // With no target version there is nothing to compare, so no dialog is shown.
            if (upgradeVersion==null){return@Thread}
            //逐段比较版本号，每段只取开头的数字
            val version = upgradeVersion.split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
            // The version the server's version is compared against, segment by segment.
            val current = listOf(1, 1, 5, 0)
            // Missing segments count as 0, and the first unequal segment decides the result.
            // "1.1.10" gives [1,1,10]: 1=1, 1=1, 10>5, so the result is 1. "1.1.5" ties [1,1,5,0]
            // in every segment and gives 0. A segment "5beta" counts as 5.
            val newer = (0 until maxOf(version.size, current.size)).map { version.getOrElse(it) { 0 }.compareTo(current.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } ?: 0
            Log.i("接口下载","mpassUpgrade: $upgradeVersion\n$downloadURL")
            if (newer > 0){
                runOnUiThread { versionUpgradeDialog(guideMemo,downloadURL) }
            }
        }.start()
    }

    /**
     * 升级弹窗
     */
    lateinit var llProgress: LinearLayout
    lateinit var ivCancel: ImageView
    lateinit var tvSure: TextView
    lateinit var progressBar: ProgressBar
    lateinit var tvPercent: TextView
    private var manager: DownloadManager? = null
    lateinit var versionDialog: LDialog
    /**
     * Set by the first progress callback; ivCancel checks it to decide whether to ask for
     * notification permission.
     */
    var newVersionDownloading=false
    private fun versionUpgradeDialog(guideMemo:String,downloadURL:String){
        // The lateinit views above are assigned in convertView; listenerAdapter writes to them,
        // and a download can only start from tvSure inside this dialog.
        versionDialog= LDialog.init(supportFragmentManager)
        versionDialog.setLayoutRes(R.layout.version_upgrade_dialog)
        versionDialog.setViewHandlerListener(object : ViewHandlerListener() {
            override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                ivCancel=holder.getView(R.id.ivCancel)
                val tvContent: TextView =holder.getView(R.id.tvContent)
                tvSure=holder.getView(R.id.tvSure)
                llProgress=holder.getView(R.id.llProgress)
                progressBar=holder.getView(R.id.progressBar)
                tvPercent=holder.getView(R.id.tvPercent)
                tvContent.text=guideMemo
                tvSure.setOnClickListener {
                    //更新新版本
                    downLoadApk(downloadURL)
                }
                ivCancel.setOnClickListener {
                    if (newVersionDownloading){
                        requestNotification()
                        Toaster.showShort("新版本后台更新中...")
                    }
                    dialog.dismiss()
                }
            }
        })
        versionDialog.setWidthScale(0.8f)
        versionDialog.setGravity(Gravity.CENTER)
        versionDialog.setBackgroundDrawableRes(0)
        // With these three flags off, touching outside the dialog or pressing Back does not close
        // it; only ivCancel or a finished download does.
        versionDialog.setCancelableOutside(false)
        versionDialog.setCancelableAll(false)
        versionDialog.setCancelable(false)
        versionDialog.show()
    }
    /*** ---------下载apk包*/
    private fun downLoadApk(pkgUrl:String) {
        // The finished file opens the install page, progress is also shown as a notification, and
        // progress callbacks go to listenerAdapter.
        val builder = DownloadManager.Builder(this).run {
            apkUrl(pkgUrl)
            apkName("anjulianmgt.apk")
            smallIcon(R.mipmap.app_logo)
            jumpInstallPage(true)
            showNotification(true)
            showBgdToast(false)
            onDownloadListener(listenerAdapter)
        }
        manager = builder.build()
        manager?.download()
    }
    private val listenerAdapter = object : OnDownloadListenerAdapter() {
        /**
         * 下载中
         */
        override fun downloading(max: Int, progress: Int) {
            newVersionDownloading=true
            // Making tvSure unclickable stops a second download from being started while this one
            // reports progress.
            tvSure.isClickable=false
            tvSure.text="下载中..."
            llProgress.visibility= View.VISIBLE
            // Doubles avoid integer division, which would give 0 until the end; max 2000 and
            // progress 500 give 25.0, shown as "25%".
            val curr = progress.toDouble()
            val total = max.toDouble()
            val percent = curr / total * 100.0
            progressBar.progress=percent.toInt()
            tvPercent.text="${percent.toInt()}%"
        }

        /**
         * 下载完成
         */
        override fun done(apk: File) {
            // Only the dialog is closed here; opening the installer is left to the jumpInstallPage
            // setting on the builder.
            versionDialog.dismiss()
        }

    }

    /**
     * Asks for POST_NOTIFICATIONS and shows an explanation before the system prompt; the download
     * goes on whatever the user answers.
     */
    private fun requestNotification(){
        PermissionX.init(this)
            .permissions(Manifest.permission.POST_NOTIFICATIONS)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList,
                    "我们需要申请获取您手机的通知栏权限，以便为您提供后台下载服务",
                    "同意", "拒绝")
            }
            .request { allGranted, grantedList, deniedList ->
                if(!allGranted){
                    // A denial only shows a toast.
                    Toaster.showShort("开启通知权限可体验后台下载进度显示效果")
                }
            }
    }

}
