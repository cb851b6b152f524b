/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit): clears the unread state of a conversation.
 */
package io.rong.imkit

import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

class IMCenter private constructor() {
    fun clearMessagesUnreadStatus(
        type: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean?>?
    ) {
        if (RongCoreClient.getInstance().clearUnread(targetId)) callback?.onSuccess(true)
        else callback?.onError(RongIMClient.ErrorCode.NOT_CONNECTED)
    }

    companion object {
        private val instance = IMCenter()

        @JvmStatic
        fun getInstance() = instance
    }
}
