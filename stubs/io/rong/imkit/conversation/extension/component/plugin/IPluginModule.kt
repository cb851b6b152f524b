/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit): an entry of the chat's extension panel, and
 * the kit's image entry.
 */
package io.rong.imkit.conversation.extension.component.plugin

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.fragment.app.Fragment
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.utils.PermissionCheckUtil

interface IPluginModule {
    fun obtainDrawable(context: Context): Drawable
    fun obtainTitle(context: Context): String
    fun onClick(currentFragment: Fragment, extension: RongExtension, index: Int)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent)
}

class ImagePlugin : IPluginModule {
    override fun obtainDrawable(context: Context): Drawable = ColorDrawable(Color.rgb(70, 130, 180))
    override fun obtainTitle(context: Context) = "图片"
    /**
     * A tap here only asks for the storage or media-image permissions and then stops, and
     * onActivityResult does nothing; the kit's image entry goes on to let the user pick pictures
     * and send them.
     */
    override fun onClick(currentFragment: Fragment, extension: RongExtension, index: Int) {
        val permissions = if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        PermissionCheckUtil.requestPermissions(currentFragment, permissions, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {}
}
