/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit): clicks in the conversation list; true
 * consumes the click, false leaves the kit's default (opening the conversation).
 */
package io.rong.imkit.config

import android.content.Context
import android.view.View
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imlib.model.Conversation

interface ConversationListBehaviorListener {
    fun onConversationPortraitClick(context: Context?, conversationType: Conversation.ConversationType?, targetId: String?): Boolean
    fun onConversationPortraitLongClick(context: Context?, conversationType: Conversation.ConversationType?, targetId: String?): Boolean
    fun onConversationClick(context: Context?, view: View?, uiConversation: BaseUiConversation?): Boolean
    fun onConversationLongClick(context: Context?, view: View?, uiConversation: BaseUiConversation?): Boolean
}
