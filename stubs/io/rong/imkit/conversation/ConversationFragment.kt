/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit): the chat with the activity's "targetId". Each
 * message is drawn by the registered provider that accepts it (built-in types as text), with the
 * extension panel of the app's extension config below.
 */
package io.rong.imkit.conversation

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.conversationlist.ConversationListFragment
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

@Suppress("UNCHECKED_CAST")
class ConversationFragment : Fragment() {
    lateinit var targetId: String
    lateinit var extension: RongExtension
    private val messages = ArrayList<UiMessage>()
    private val adapter = MessageAdapter()
    private val refresher = Runnable { refresh() }
    private val providers get() = RongConfigCenter.conversationConfig().messageProviders as List<BaseMessageItemProvider<MessageContent>>
    private val listener = object : IViewProviderListener<UiMessage> {
        override fun onViewClick(clickType: Int, data: UiMessage) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        targetId = requireActivity().intent.getStringExtra("targetId") ?: ""
        val list = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ConversationFragment.adapter
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        }
        // The conversation type here is always PRIVATE, whereas the RongCloud kit's fragment also
        // serves group and other conversation types.
        extension = RongExtension(requireContext(), Conversation.ConversationType.PRIVATE, targetId).apply { attach(this@ConversationFragment) }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(list)
            addView(extension)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RongCoreClient.getInstance().addChangeListener(refresher)
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RongCoreClient.getInstance().removeChangeListener(refresher)
    }

    private fun refresh() {
        messages.clear()
        // Each change reloads every message for the target, whereas the RongCloud kit's fragment
        // loads history a page at a time.
        RongCoreClient.getInstance().getMessages(targetId).mapTo(messages) { UiMessage(it) }
        adapter.notifyDataSetChanged()
    }

    private inner class MessageAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount() = messages.size

        override fun getItemViewType(position: Int) = providers.indexOfFirst { it.isMessageViewType(messages[position].content) }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val container = FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(24, 12, 24, 12)
            }
            val content = if (viewType >= 0) providers[viewType].onCreateMessageContentViewHolder(container, viewType).itemView
            else TextView(parent.context).apply { layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
            container.addView(content)
            return ViewHolder(parent.context, container)
        }

        override fun onBindViewHolder(parentHolder: ViewHolder, position: Int) {
            val uiMessage = messages[position]
            val contentView = (parentHolder.itemView as FrameLayout).getChildAt(0)
            (contentView.layoutParams as FrameLayout.LayoutParams).gravity =
                if (uiMessage.messageDirection == Message.MessageDirection.SEND) Gravity.END else Gravity.START
            val viewType = getItemViewType(position)
            if (viewType < 0) {
                (contentView as TextView).text = ConversationListFragment.summaryOf(contentView.context, uiMessage.content)
                return
            }
            val holder = ViewHolder(parentHolder.context, contentView)
            val provider = providers[viewType]
            provider.bindMessageContentViewHolder(holder, parentHolder, uiMessage.content, uiMessage, position, messages, listener)
            contentView.setOnClickListener { provider.onItemClick(holder, uiMessage.content, uiMessage, position, messages, listener) }
        }
    }
}
