/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit): a conversation as the list shows it.
 */
package io.rong.imkit.conversationlist.model

import io.rong.imlib.model.Conversation

class BaseUiConversation(val mCore: Conversation)
