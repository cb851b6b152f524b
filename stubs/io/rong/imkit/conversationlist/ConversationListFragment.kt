/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit): the list of the connected user's
 * conversations (portrait, name, latest message, unread count). Portrait and row clicks go to the
 * app's listener first; unconsumed ones open the conversation.
 */
package io.rong.imkit.conversationlist

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import io.rong.calllib.message.CallSTerminateMessage
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.MessageContent
import io.rong.message.FileMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.ReferenceMessage
import io.rong.message.TextMessage

class ConversationListFragment : Fragment() {
    private lateinit var rows: LinearLayout
    private val refresher = Runnable { refresh() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(requireContext()).apply { addView(rows) }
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
        // This fetches only private conversations, all in one call, and rebuilds every row on each
        // change; by default the kit's list also shows group and system conversations.
        RongCoreClient.getInstance().getConversationListByPage(object : IRongCoreCallback.ResultCallback<List<Conversation?>?>() {
            override fun onSuccess(t: List<Conversation?>?) {
                rows.removeAllViews()
                t.orEmpty().filterNotNull().forEach { rows.addView(row(it)) }
            }

            override fun onError(e: IRongCoreEnum.CoreErrorCode) {}
        }, 0, Int.MAX_VALUE, false, Conversation.ConversationType.PRIVATE)
    }

    private fun row(conversation: Conversation): View {
        val context = requireContext()
        val user = RongIM.getInstance().getUserInfo(conversation.targetId)
        val portrait = ImageView(context).apply {
            contentDescription = "portrait"
            layoutParams = LinearLayout.LayoutParams(120, 120)
            setImageDrawable(ColorDrawable(Color.rgb(240, 140, 40)))
            user?.portraitUri?.let { Glide.with(this).load(it).placeholder(drawable).into(this) }
            setOnClickListener {
                val listener = RongIM.conversationListBehaviorListener
                if (listener?.onConversationPortraitClick(context, conversation.conversationType, conversation.targetId) != true) open(conversation)
            }
        }
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(24, 0, 24, 0)
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            addView(TextView(context).apply { text = user?.name ?: conversation.targetId; textSize = 16f })
            addView(TextView(context).apply { text = summaryOf(context, conversation.latestMessage) })
        }
        val unread = TextView(context).apply {
            text = conversation.unreadMessageCount.toString()
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.rgb(224, 32, 32))
            visibility = if (conversation.unreadMessageCount > 0) View.VISIBLE else View.GONE
        }
        return LinearLayout(context).apply {
            setPadding(24, 24, 24, 24)
            addView(portrait)
            addView(texts)
            addView(unread)
            setOnClickListener { v ->
                val listener = RongIM.conversationListBehaviorListener
                if (listener?.onConversationClick(context, v, BaseUiConversation(conversation)) != true) open(conversation)
            }
        }
    }

    private fun open(conversation: Conversation) = RouteUtils.routeToConversationActivity(
        requireContext(), ConversationIdentifier(conversation.conversationType, conversation.targetId), false, null
    )

    companion object {
        /** The one-line summary of a message: the registered provider's, else the built-in type's. */
        @Suppress("UNCHECKED_CAST")
        fun summaryOf(context: Context, content: MessageContent?): CharSequence = when (content) {
            null -> ""
            is TextMessage -> content.content
            is ImageMessage -> "[图片]"
            is HQVoiceMessage -> "[语音]"
            is FileMessage -> "[文件]" + content.name
            is ReferenceMessage -> content.editSendText
            is CallSTerminateMessage -> "[通话]"
            else -> (RongConfigCenter.conversationConfig().providerFor(content) as BaseMessageItemProvider<MessageContent>?)
                ?.getSummarySpannable(context, content) ?: ""
        }
    }
}
