/*
 * Shows upgrade notes in a dialog and, when the confirm button is pressed, downloads an APK
 * through the appupdate DownloadManager. newInstance packs the text and download URL into
 * arguments, and onCreate reads them back. onViewCreated caches the views that the download
 * listener later updates, and downLoadApk builds and starts the manager with that listener
 * attached. During the download the button is locked and a percentage is shown. When the download
 * is done, the dialog and its hosting activity close.
 */
package com.selsara.mgt.android.home.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.selsara.mgt.android.R
import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import com.azhon.appupdate.manager.DownloadManager
import java.io.File

/**
 * 版本更新弹窗
 */
class VersionUpgradeDialog : DialogFragment() {
    /**
     * Both are read from arguments in onCreate. url must be non-null by the time confirm is
     * pressed, because downLoadApk unwraps it with !!.
     */
    private var content: String? = null
    private var url: String? = null

    /** 更新管理器  */
    private var manager: DownloadManager? = null
    /**
     * These stay null until onViewCreated assigns them, which is why the listener reaches them
     * only through safe calls.
     */
    private var tvSure: TextView? = null
    private var progressBar: ProgressBar? = null
    private var tvPercent: TextView? = null
    private var llProgress: LinearLayout? = null

    /** 下载监听  */
    private val listenerAdapter: OnDownloadListenerAdapter =
        object : OnDownloadListenerAdapter() {
            /**
             * 下载中
             * @param max     总大小
             * @param progress  当前进度
             */
            override fun downloading(max: Int, progress: Int) {
                // Making the button unclickable on every progress report stops a second download
                // from being started while this one runs.
                tvSure?.isClickable = false
                tvSure?.text = "下载中..."
                llProgress?.visibility = View.VISIBLE
                // The percentage is truncated to a whole number. For example, progress 3 of max 8
                // gives 37.5, which is shown as 37%.
                val curr = (progress.toDouble() / max.toDouble() * 100.0).toInt()
                progressBar?.progress = curr
                tvPercent?.text = "$curr%"
            }

            /**
             * 下载完成
             *
             * @param apk       apk文件
             */
            override fun done(apk: File) {
                // Only the dialog and its activity are closed here. Opening the installer is left
                // to the manager, whose builder set jumpInstallPage(true).
                dismiss()
                requireActivity().finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.MyDialogTheme2
        )
        content = arguments?.getString("content")
        url = arguments?.getString("url")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With these two settings, the back key and touches outside the dialog do not close it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        tvSure = view.findViewById(R.id.tvSure)
        progressBar = view.findViewById(R.id.progressBar)
        tvPercent = view.findViewById(R.id.tvPercent)
        llProgress = view.findViewById(R.id.llProgress)
        tvContent.text = content
        tvSure?.setOnClickListener { downLoadApk() }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_version_upgrade, container, false)
    }

    companion object {
        /**
         * The values go into the fragment's arguments Bundle rather than fields, so the system
         * restores them when it recreates the fragment, and onCreate reads them back.
         */
        fun newInstance(content: String, url: String): VersionUpgradeDialog {
            val dialog = VersionUpgradeDialog()
            val args = Bundle()
            args.putString("content", content)
            args.putString("url", url)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * 下载文件
     */
    private fun downLoadApk() {
        val builder = DownloadManager.Builder(requireActivity())
        builder.apkUrl(url!!)
            .apkName("anjulianmgt.apk")
            .smallIcon(R.mipmap.app_logo)
            //下载完成后跳转安装页
            .jumpInstallPage(true)
            //显示下载通知
            .showNotification(true)
            //关闭Toast
            .showBgdToast(false)
            .onDownloadListener(listenerAdapter)
        // A fresh manager is built on every click and kept in manager. download() starts the
        // transfer, and progress then arrives through listenerAdapter.
        manager = builder.build()
        manager?.download()
    }
}
