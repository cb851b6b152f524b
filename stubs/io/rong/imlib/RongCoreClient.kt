/*
 * Stand-in for the RongCloud IM SDK and its cloud server (io.rong.*), which can't be had here: an
 * in-memory server (tokens issued for users, messages delivered to users) and the client of the
 * connected user (conversations with their latest message, received time and unread count).
 * Listeners are told of every change.
 */
package io.rong.imlib

import android.os.Handler
import android.os.Looper
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

class RongCoreClient private constructor() {
    private val tokens = HashMap<String, String>()
    /** user id -> target id -> messages of that conversation, oldest first */
    private val mailboxes = HashMap<String, LinkedHashMap<String, MutableList<Message>>>()
    private val unread = HashMap<Pair<String, String>, Int>()
    private val listeners = ArrayList<Runnable>()
    var currentUserId: String? = null
        private set

    /** Server side: a token that stands for the user. */
    fun registerToken(token: String, userId: String) {
        tokens[token] = userId
    }

    fun userIdOf(token: String?): String? = tokens[token ?: ""]

    internal fun connect(token: String?, callback: RongIMClient.ConnectCallback) {
        val userId = userIdOf(token)
        if (userId == null) {
            callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)
            return
        }
        currentUserId = userId
        callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS)
        callback.onSuccess(userId)
        changed()
    }

    internal fun disconnect() {
        currentUserId = null
        changed()
    }

    /** Server side: delivers a message from one user to another. */
    fun deliver(fromUserId: String, toUserId: String, content: MessageContent, sentTime: Long = System.currentTimeMillis()) {
        store(toUserId, Message(Conversation.ConversationType.PRIVATE, fromUserId, fromUserId, content, Message.MessageDirection.RECEIVE, sentTime))
        unread[toUserId to fromUserId] = (unread[toUserId to fromUserId] ?: 0) + 1
        store(fromUserId, Message(Conversation.ConversationType.PRIVATE, toUserId, fromUserId, content, Message.MessageDirection.SEND, sentTime))
        changed()
    }

    /** Sends a message from the connected user into the conversation with targetId. */
    fun sendMessage(type: Conversation.ConversationType, targetId: String, content: MessageContent): Message? {
        // Here the message is stored for both users at once and returned, or null comes back when
        // no one is connected; the SDK's sendMessage goes through its server and reports the
        // outcome to callbacks.
        val me = currentUserId ?: return null
        deliver(me, targetId, content)
        return getMessages(targetId).last()
    }

    private fun store(owner: String, message: Message) {
        mailboxes.getOrPut(owner) { LinkedHashMap() }.getOrPut(message.targetId) { ArrayList() }.add(message)
    }

    fun getMessages(targetId: String): List<Message> =
        currentUserId?.let { mailboxes[it]?.get(targetId)?.toList() } ?: emptyList()

    private fun conversations(): List<Conversation> {
        val me = currentUserId ?: return emptyList()
        return (mailboxes[me] ?: return emptyList()).map { (targetId, messages) ->
            Conversation(Conversation.ConversationType.PRIVATE, targetId).apply {
                latestMessage = messages.last().content
                receivedTime = messages.last().sentTime
                unreadMessageCount = unread[me to targetId] ?: 0
            }
        }.sortedByDescending { it.receivedTime }
    }

    fun getConversationListByPage(
        callback: IRongCoreCallback.ResultCallback<List<Conversation?>?>,
        timeStamp: Long, count: Int, topPriority: Boolean, vararg types: Conversation.ConversationType
    ) {
        // The callback runs at once, on the caller's thread, and topPriority is ignored; the SDK
        // answers later, and when topPriority is true it lists pinned conversations first.
        callback.onSuccess(conversations().filter { it.conversationType in types && (timeStamp == 0L || it.receivedTime < timeStamp) }.take(count))
    }

    fun getUnreadConversationList(
        callback: IRongCoreCallback.ResultCallback<List<Conversation>>,
        vararg types: Conversation.ConversationType
    ) {
        callback.onSuccess(conversations().filter { it.conversationType in types && it.unreadMessageCount > 0 })
    }

    fun getTotalUnreadCount(types: Array<out Conversation.ConversationType>): Int =
        conversations().filter { it.conversationType in types }.sumOf { it.unreadMessageCount }

    internal fun userInfoChanged() = changed()

    internal fun clearUnread(targetId: String): Boolean {
        val me = currentUserId ?: return false
        unread.remove(me to targetId)
        changed()
        return true
    }

    fun addChangeListener(listener: Runnable) {
        listeners.add(listener)
    }

    fun removeChangeListener(listener: Runnable) {
        listeners.remove(listener)
    }

    private fun changed() {
        if (Looper.myLooper() == Looper.getMainLooper()) listeners.toList().forEach { it.run() }
        else Handler(Looper.getMainLooper()).post { changed() }
    }

    companion object {
        private val instance = RongCoreClient()

        @JvmStatic
        fun getInstance() = instance
    }
}
