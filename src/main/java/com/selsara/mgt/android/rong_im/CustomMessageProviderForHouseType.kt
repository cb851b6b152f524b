/*
 * Renders a house-type card in the RongIM message list. A row is inflated from the house-type
 * layout, and each bind fills image, title, detail, price range, sell status, rate and main-type
 * badge from a MyCustomHouseTypeContent. Backgrounds are chosen from the message direction, so the
 * two directions get different card drawables. Only MyCustomHouseTypeContent rows are routed here;
 * the list preview is fixed text and taps are not consumed. Every visibility, colour and
 * background is set on both branches because holders are reused across messages.
 */
package com.selsara.mgt.android.rong_im

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.selsara.mgt.android.R
import com.bumptech.glide.Glide

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * 户型消息
 */
class CustomMessageProviderForHouseType :
    BaseMessageItemProvider<MyCustomHouseTypeContent>() {

    init {
        // Enables read-state display through the config inherited from BaseMessageItemProvider.
        mConfig.showReadState = true
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Not attached to parent here; the list attaches the returned view itself.
        val view = inflater.inflate(R.layout.conversation_custom_item_house_type, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        customMsgBean: MyCustomHouseTypeContent,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        // Raw numeric value of the message direction, compared with 1 below to pick the card
        // backgrounds.
        val direction = uiMessage.messageDirection.getValue()

        //获取控件
        val reParent = holder.getView<RelativeLayout>(R.id.reParent)
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvDetail = holder.getView<TextView>(R.id.tvDetail)
        val tvRate = holder.getView<TextView>(R.id.tvRate)
        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        val tvType = holder.getView<TextView>(R.id.tvType)
        val tvSellStatus = holder.getView<TextView>(R.id.tvSellStatus)

        //设置数据
        Glide.with(holder.context).load(customMsgBean.imgUrl).into(ivIcon)
        tvTitle.text = customMsgBean.title
        tvDetail.text = customMsgBean.houseDetail

        //设置价格：最低价和最高价都待定显示待定，只有一个待定时只显示另一个
        val minArea = customMsgBean.minPrice
        val maxArea = customMsgBean.maxPrice
        // Prices are strings, and 待定 on one side drops that side. Min "120" with max 待定 gives
        // "120万起"; min 待定 with max "150" gives "150万"; both numeric gives "120-150万".
        if (maxArea == "待定" && minArea == "待定") {
            tvPrice.text = "待定"
        } else if (maxArea == "待定") {
            tvPrice.text = minArea + "万起"
        } else if (minArea == "待定") {
            tvPrice.text = maxArea + "万"
        } else {
            tvPrice.text = minArea + "-" + maxArea + "万"
        }

        // Value 1 selects the drawables without the _receive suffix, and any other value selects
        // the _receive ones.
        if (direction == 1) {
            reParent.setBackgroundResource(R.drawable.msg_huxing_shape)
            tvType.setBackgroundResource(R.drawable.zhulihousetype_shape_new)
        } else {
            reParent.setBackgroundResource(R.drawable.msg_huxing_shape_receive)
            tvType.setBackgroundResource(R.drawable.zhulihousetype_shape_receive)
        }

        //在售
        val status = customMsgBean.sellStatus
        tvSellStatus.text = status
        // Only the exact text 在售 gets the first background and colour. Any other status, null or
        // empty included, gets the other style, while the raw status is still shown as text.
        if (status == "在售") {
            tvSellStatus.setBackgroundResource(R.drawable.onlinesell_shape)
            tvSellStatus.setTextColor(Color.parseColor("#DA0004"))
            //其他状态
        } else {
            tvSellStatus.setBackgroundResource(R.drawable.onlinesell_shape_other)
            tvSellStatus.setTextColor(Color.parseColor("#006DCC"))
        }

        //houseRate为空时隐藏
        val rate = customMsgBean.houseRate
        // The rate is hidden when null or empty and shown otherwise, since a reused view may still
        // be GONE from an earlier message.
        if (TextUtils.isEmpty(rate)) {
            tvRate.visibility = View.GONE
        } else {
            tvRate.visibility = View.VISIBLE
            tvRate.text = rate
        }

        //设置是否显示主力户型标志
        val isMain = customMsgBean.houseType
        // The badge shows only when houseType is exactly "1".
        if (isMain == "1") {
            tvType.visibility = View.VISIBLE
        } else {
            tvType.visibility = View.GONE
        }
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is MyCustomHouseTypeContent
    }

    override fun getSummarySpannable(
        context: Context,
        customMsgBean: MyCustomHouseTypeContent
    ): Spannable {

        // The preview text is fixed and does not depend on the message fields.
        return SpannableString("[图片]")
    }

    override fun onItemClick(
        holder: ViewHolder,
        customMsgBean: MyCustomHouseTypeContent,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        // Returning false means this provider does not consume the tap.
        return false
    }
}
