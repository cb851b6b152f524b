/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit): asks for the permissions a kit feature needs,
 * first handing the list to the app's listener, which explains them and confirms or cancels.
 */
package io.rong.imkit.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionCheckUtil {
    private var listener: IRequestPermissionListListener? = null

    fun interface IRequestPermissionListListener {
        fun onRequestPermissionList(context: Context, permissionsList: List<String>, callback: IPermissionEventCallback)
    }

    interface IPermissionEventCallback {
        fun confirmed()
        fun cancelled()
    }

    @JvmStatic
    fun setRequestPermissionListListener(listener: IRequestPermissionListListener?) {
        this.listener = listener
    }

    /** True when all are granted already; otherwise asks (after the app's listener confirms). */
    @JvmStatic
    fun requestPermissions(fragment: Fragment, permissions: Array<String>, requestCode: Int): Boolean {
        val context = fragment.requireContext()
        val missing = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return true
        val ask = listener
        if (ask == null) fragment.requestPermissions(missing.toTypedArray(), requestCode)
        else ask.onRequestPermissionList(context, missing, object : IPermissionEventCallback {
            override fun confirmed() = fragment.requestPermissions(missing.toTypedArray(), requestCode)
            override fun cancelled() {}
        })
        return false
    }
}
