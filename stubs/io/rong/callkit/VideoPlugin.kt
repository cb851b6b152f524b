/*
 * Stand-in for the RongCloud call kit (io.rong.callkit): the video call entry of the extension
 * panel. The call engine is not rebuilt: a tap only asks for the call permissions.
 */
package io.rong.callkit

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imkit.utils.PermissionCheckUtil

class VideoPlugin : IPluginModule {
    override fun obtainDrawable(context: Context): Drawable = ColorDrawable(Color.rgb(40, 160, 80))
    override fun obtainTitle(context: Context) = "视频通话"
    override fun onClick(currentFragment: Fragment, extension: RongExtension, index: Int) {
        PermissionCheckUtil.requestPermissions(
            currentFragment,
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), 101
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {}
}
