/*
 * Stand-in for appupdate (com.azhon.appupdate), which no registry reached here serves: downloads
 * the APK through OkHttp into the app's files, reporting progress and the file on the main thread.
 * Notification, install page and toast settings are kept; this host has no installer to open.
 */
package com.azhon.appupdate.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

class DownloadManager private constructor(private val builder: Builder) {

    class Builder(val activity: Activity) {
        internal var apkUrl = ""
        internal var apkName = "update.apk"
        internal var smallIcon = 0
        /**
         * These are stored but never read in this stub, so no notification, background toast or
         * install page ever appears. Appupdate, by default, shows download progress in a
         * notification and opens the system installer for the finished APK.
         */
        internal var jumpInstallPage = true
        internal var showNotification = true
        internal var showBgdToast = true
        internal var listener: OnDownloadListenerAdapter? = null

        fun apkUrl(apkUrl: String) = apply { this.apkUrl = apkUrl }
        fun apkName(apkName: String) = apply { this.apkName = apkName }
        fun smallIcon(smallIcon: Int) = apply { this.smallIcon = smallIcon }
        fun jumpInstallPage(jump: Boolean) = apply { jumpInstallPage = jump }
        fun showNotification(show: Boolean) = apply { showNotification = show }
        fun showBgdToast(show: Boolean) = apply { showBgdToast = show }
        fun onDownloadListener(listener: OnDownloadListenerAdapter) = apply { this.listener = listener }
        fun build() = DownloadManager(this)
    }

    fun download() {
        val main = Handler(Looper.getMainLooper())
        val target = File(builder.activity.filesDir, builder.apkName)
        val listener = builder.listener
        main.post { listener?.start() }
        Thread {
            try {
                OkHttpClient().newCall(Request.Builder().url(builder.apkUrl).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                    val body = response.body!!
                    val max = body.contentLength().toInt()
                    var progress = 0
                    val buffer = ByteArray(8192)
                    body.byteStream().use { input ->
                        target.outputStream().use { output ->
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                progress += read
                                val done = progress
                                main.post { listener?.downloading(max, done) }
                            }
                        }
                    }
                }
                main.post { listener?.done(target) }
            } catch (e: Exception) {
                main.post { listener?.error(e) }
            }
        }.start()
    }
}
