/*
 * Renders a custom chat message type inside the RongIM message list as one of two card layouts,
 * chosen by the message's type field. The kit asks isMessageViewType whether a message belongs to
 * this provider and inflates the content view once through onCreateMessageContentViewHolder. It
 * then calls bindMessageContentViewHolder for each displayed row, which fills the text views and a
 * Glide-loaded image from the MyCustomTextContent fields. Holders are recycled, so each bind sets
 * the visibility of both card containers, and a row never keeps the other card from its previous
 * message.
 */
package com.selsara.mgt.android.rong_im

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selsara.mgt.android.R
import com.selsara.mgt.android.custom_view.RoundImageView
import com.bumptech.glide.Glide

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

import java.util.ArrayList

class CustomMessageProvider() : BaseMessageItemProvider<MyCustomTextContent>() {

    init {
        // Turns on the kit's read-state display for the messages this provider renders.
        mConfig.showReadState = true;
    }

    // 创建消息内容区域的 ViewHolder。
    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        //初始化View,返回ViewHolder
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.conversation_custom_item, parent, false)
        // The holder looks views up by id, so this layout must contain every id read in the bind
        // method, for both card variants.
        return ViewHolder(parent.context, itemView)
    }

    //绑定View的数据
    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        customMsgBean: MyCustomTextContent,
        uiMessage: UiMessage,
        position: Int,
        list: MutableList<out UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        // 消息内容区域 View 的相关资源通过 holder.getView 方法得到
        val llHaoFang = holder.getView<LinearLayout>(R.id.llHaoFang)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val ivIcon = holder.getView<RoundImageView>(R.id.ivIcon)
        val tvAddress = holder.getView<TextView>(R.id.tvAddress)
        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        val tvArea = holder.getView<TextView>(R.id.tvArea)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)

        // The second group belongs to the card used when type is "2"; both groups are looked up on
        // every bind, whichever one ends up shown.
        val llZufang = holder.getView<LinearLayout>(R.id.llZufang)
        val ivIconZu = holder.getView<RoundImageView>(R.id.ivIconZu)
        val tvTitleZu = holder.getView<TextView>(R.id.tvTitleZu)
        val tvContentZu = holder.getView<TextView>(R.id.tvContentZu)
        val tvPriceZu = holder.getView<TextView>(R.id.tvPriceZu)

        // 设置消息内容的显示内容
        if (customMsgBean?.type == "2") {
            llZufang.visibility = View.VISIBLE
            llHaoFang.visibility = View.GONE

            tvTitleZu.text = customMsgBean?.title
            // Glide ties the load to the holder's context; calling into on a recycled view
            // replaces any request still pending on that view.
            Glide.with(holder.context)
                .load(customMsgBean?.url)
                .into(ivIconZu);
            tvContentZu.text = customMsgBean?.address
            tvPriceZu.text = customMsgBean?.unitPrice
        } else {
            llZufang.visibility = View.GONE
            llHaoFang.visibility = View.VISIBLE
            tvTitle.text = customMsgBean?.title
            Glide.with(holder.context)
                .load(customMsgBean?.url)
                .into(ivIcon);
            tvAddress.text = customMsgBean?.address
            tvPrice.text = customMsgBean?.unitPrice
            // Joins area and jushi into one line, e.g. area "89" and jushi "x" give "建面 89㎡ x".
            tvArea.text = "建面 " + customMsgBean?.area + "㎡ " + customMsgBean?.jushi

            val tab = customMsgBean?.tab
            if (!TextUtils.isEmpty(tab)) {
                // The tag strip is shown only when tab contains a comma: "a,b" becomes two labels,
                // while a single tag such as "a" hides the strip just like an empty tab. A
                // trailing comma, as in "a,", yields an empty second label.
                if (tab!!.contains(",")) {
                    recyclerView.visibility = View.VISIBLE
                    val split = tab.split(",");
                    val arrayList = ArrayList<String>()
                    for (string in split) {
                        arrayList.add(string)
                    }
                    // A new horizontal layout manager and adapter are attached on every bind, so
                    // the strip shows the current message's tags rather than those of a recycled
                    // row.
                    recyclerView.layoutManager =
                        LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false)
                    recyclerView.adapter = RongImCustomMsgLabelAdapter(arrayList)
                } else {
                    recyclerView.visibility = View.GONE
                }
            } else {
                recyclerView.visibility = View.GONE
            }
        }
    }

    //判断IM是否需要显示自定义消息
    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        // Claims every message whose content is a MyCustomTextContent; other content types go to
        // other providers.
        return messageContent is MyCustomTextContent
    }

    // 给出当消息被包含在会话列表中时，会话列表 item 中对应该消息的概述内容。
    override fun getSummarySpannable(
        context: Context,
        customMsgBean: MyCustomTextContent
    ): Spannable {
        // Every message of this type gets the same fixed preview label in the conversation list,
        // whatever its title or price.
        return SpannableString("[图片]")
    }

    // 内容区域点击事件处理。
    override fun onItemClick(
        holder: ViewHolder,
        customMsgBean: MyCustomTextContent,
        uiMessage: UiMessage,
        position: Int,
        list: MutableList<out UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        // Returns false, so this provider reports the tap as not consumed.
        return false
    }
}
