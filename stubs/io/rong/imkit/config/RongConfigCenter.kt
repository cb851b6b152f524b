/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit): the message providers that draw messages.
 */
package io.rong.imkit.config

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imlib.model.MessageContent

object RongConfigCenter {
    private val conversationConfig = ConversationConfig()

    @JvmStatic
    fun conversationConfig() = conversationConfig

    class ConversationConfig {
        val messageProviders = ArrayList<BaseMessageItemProvider<*>>()

        fun addMessageProvider(provider: BaseMessageItemProvider<*>) {
            messageProviders.add(provider)
        }

        fun providerFor(content: MessageContent): BaseMessageItemProvider<*>? =
            messageProviders.firstOrNull { it.isMessageViewType(content) }
    }
}
