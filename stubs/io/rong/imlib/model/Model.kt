/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): users, conversations and messages.
 */
package io.rong.imlib.model

import android.net.Uri

class UserInfo(var userId: String?, var name: String?, var portraitUri: Uri?)

class ConversationIdentifier(val type: Conversation.ConversationType, val targetId: String?)

class Conversation(val conversationType: ConversationType, val targetId: String) {
    /**
     * Only the private type exists here; the SDK's enum also has others, such as GROUP, CHATROOM
     * and SYSTEM.
     */
    enum class ConversationType { PRIVATE }

    var latestMessage: MessageContent? = null
    var receivedTime = 0L
    var unreadMessageCount = 0
}

class Message(
    val conversationType: Conversation.ConversationType,
    val targetId: String,
    val senderUserId: String,
    val content: MessageContent,
    val messageDirection: MessageDirection,
    val sentTime: Long
) {
    enum class MessageDirection(private val code: Int) {
        SEND(1), RECEIVE(2);

        fun getValue() = code
    }

    companion object {
        /** A message of the connected user for the conversation with targetId. */
        @JvmStatic
        fun obtain(targetId: String, type: Conversation.ConversationType, content: MessageContent) =
            Message(type, targetId, "", content, MessageDirection.SEND, System.currentTimeMillis())
    }
}
