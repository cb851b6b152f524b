/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit): draws one kind of message in the chat.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;

import java.util.List;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

public abstract class BaseMessageItemProvider<T extends MessageContent> {
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    /**
     * This config holds only the read-state switch; the kit's config has more switches besides,
     * such as whether to show the sender's portrait and the content bubble.
     */
    public static class MessageItemProviderConfig {
        public boolean showReadState = false;
    }

    public abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    public abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage,
            int position, List<? extends UiMessage> list, IViewProviderListener<UiMessage> listener);

    public abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position,
            List<? extends UiMessage> list, IViewProviderListener<UiMessage> listener);

    public abstract boolean isMessageViewType(MessageContent messageContent);

    public abstract Spannable getSummarySpannable(Context context, T t);
}
