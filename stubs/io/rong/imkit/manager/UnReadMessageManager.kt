/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit): tells observers the unread total of the
 * given conversation types, at once and whenever it changes.
 */
package io.rong.imkit.manager

import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation

class UnReadMessageManager private constructor() {
    private val observers = HashMap<IUnReadMessageObserver, Runnable>()

    fun interface IUnReadMessageObserver {
        fun onCountChanged(count: Int)
    }

    fun addObserver(types: Array<Conversation.ConversationType>, observer: IUnReadMessageObserver) {
        removeObserver(observer)
        val listener = Runnable { observer.onCountChanged(RongCoreClient.getInstance().getTotalUnreadCount(types)) }
        observers[observer] = listener
        RongCoreClient.getInstance().addChangeListener(listener)
        listener.run()
    }

    fun removeObserver(observer: IUnReadMessageObserver) {
        observers.remove(observer)?.let { RongCoreClient.getInstance().removeChangeListener(it) }
    }

    companion object {
        private val instance = UnReadMessageManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
