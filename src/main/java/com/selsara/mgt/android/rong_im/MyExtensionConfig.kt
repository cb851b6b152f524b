package com.selsara.mgt.android.rong_im

import io.rong.callkit.VideoPlugin
import io.rong.imkit.conversation.extension.DefaultExtensionConfig
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imlib.model.Conversation

/**
 * Drops the video call plugin from the extension panel of every conversation type and adds the
 * coupon plugin.
 */
class MyExtensionConfig : DefaultExtensionConfig() {
    override fun getPluginModules(
        conversationType: Conversation.ConversationType,
        targetId: String
    ): MutableList<IPluginModule> {
        val pluginModules = super.getPluginModules(conversationType, targetId)
        // Removing through the iterator avoids a ConcurrentModificationException and removes every
        // VideoPlugin instance, not just the first.
        val iterator = pluginModules.listIterator()
        while (iterator.hasNext()) {
            val plugin = iterator.next()
            if (plugin is VideoPlugin) {
                iterator.remove()
            }
        }
        pluginModules.add(CouponPlugin())
        return pluginModules
    }
}
