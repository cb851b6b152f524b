/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit): the extension panel's entries, which the app
 * may change by setting its own config on RongExtensionManager.
 */
package io.rong.imkit.conversation.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.rong.callkit.VideoPlugin
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin
import io.rong.imlib.model.Conversation

open class DefaultExtensionConfig {
    open fun getPluginModules(conversationType: Conversation.ConversationType, targetId: String): MutableList<IPluginModule> =
        mutableListOf(ImagePlugin(), VideoPlugin())
}

class RongExtensionManager private constructor() {
    var extensionConfig: DefaultExtensionConfig = DefaultExtensionConfig()

    companion object {
        private val instance = RongExtensionManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** The panel under the chat: one entry per plugin, each handing its tap to the plugin. */
class RongExtension(context: Context, val conversationType: Conversation.ConversationType, val targetId: String) : LinearLayout(context) {
    val pluginModules = RongExtensionManager.getInstance().extensionConfig.getPluginModules(conversationType, targetId)

    fun attach(fragment: Fragment) {
        removeAllViews()
        pluginModules.forEachIndexed { index, plugin ->
            addView(TextView(context).apply {
                text = plugin.obtainTitle(context)
                gravity = Gravity.CENTER
                setPadding(24, 16, 24, 16)
                val icon: Drawable = plugin.obtainDrawable(context)
                icon.setBounds(0, 0, 96, 96)
                setCompoundDrawables(null, icon, null, null)
                setOnClickListener { plugin.onClick(fragment, this@RongExtension, index) }
            })
        }
    }
}
