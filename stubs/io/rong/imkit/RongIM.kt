/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit), which no registry reached here serves: init,
 * connect and logout against the in-memory server of RongCoreClient, the user-info cache with the
 * app's provider, message-type registration and sending.
 */
package io.rong.imkit

import android.app.Application
import io.rong.imkit.config.ConversationListBehaviorListener
import io.rong.imlib.MessageTag
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo

class RongIM private constructor() {
    private val userInfoCache = HashMap<String, UserInfo>()

    fun logout() = RongCoreClient.getInstance().disconnect()

    fun refreshUserInfoCache(userInfo: UserInfo) {
        userInfoCache[userInfo.userId ?: return] = userInfo
        RongCoreClient.getInstance().userInfoChanged()
    }

    /** The cached user, else asks the app's provider (which may answer later through the cache). */
    fun getUserInfo(userId: String): UserInfo? = userInfoCache[userId] ?: userInfoProvider?.getUserInfo(userId)

    /** Sends the content from the connected user; a custom type must be registered first. */
    fun sendMessage(message: Message): Message? {
        val tag = message.content.javaClass.getAnnotation(MessageTag::class.java)
        if (tag != null && !tag.value.startsWith("RC:") && tag.value !in messageTypes) return null
        return RongCoreClient.getInstance().sendMessage(message.conversationType, message.targetId, message.content)
    }

    fun interface UserInfoProvider {
        fun getUserInfo(userId: String): UserInfo?
    }

    companion object {
        private val instance = RongIM()
        var application: Application? = null
            private set
        var appKey: String? = null
            private set
        var conversationListBehaviorListener: ConversationListBehaviorListener? = null
            private set
        private var userInfoProvider: UserInfoProvider? = null
        val messageTypes = HashMap<String, Class<out MessageContent>>()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun init(application: Application, appKey: String) {
            this.application = application
            this.appKey = appKey
        }

        @JvmStatic
        fun connect(token: String?, callback: RongIMClient.ConnectCallback) = RongCoreClient.getInstance().connect(token, callback)

        @JvmStatic
        fun registerMessageType(types: List<Class<out MessageContent>>) {
            types.forEach { messageTypes[it.getAnnotation(MessageTag::class.java)!!.value] = it }
        }

        @JvmStatic
        fun setUserInfoProvider(provider: UserInfoProvider, isCacheUserInfo: Boolean) {
            userInfoProvider = provider
        }

        @JvmStatic
        fun setConversationListBehaviorListener(listener: ConversationListBehaviorListener) {
            conversationListBehaviorListener = listener
        }
    }
}
