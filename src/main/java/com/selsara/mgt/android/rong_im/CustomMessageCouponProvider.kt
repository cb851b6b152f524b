/*
 * Renders a coupon chat message in the RongIM message list. The kit inflates a row from the coupon
 * layout, then each bind fills it from a MyCustomCouponContent: title, description, validity
 * period, and either an amount or a discount. Only rows whose content is a MyCustomCouponContent
 * are routed here. The conversation-list preview is a fixed placeholder, and taps get the default
 * handling. Binding keeps no state, so each field must be set on every call because a view holder
 * may be reused.
 */
package com.selsara.mgt.android.rong_im

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.selsara.mgt.android.R
import com.selsara.mgt.android.util.DateUtils
import com.selsara.mgt.android.util.NumberUtil

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

import java.math.BigDecimal

class CustomMessageCouponProvider :
    BaseMessageItemProvider<MyCustomCouponContent>() {

    init {
        // Turns on read-state display for these rows through the config inherited from
        // BaseMessageItemProvider.
        mConfig.showReadState = true
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the message list adds the returned view itself.
        val view = inflater.inflate(R.layout.conversation_custom_item_coupon, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        customMsgBean: MyCustomCouponContent,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        //获取控件
        val price = holder.getView<TextView>(R.id.tvPrice)
        val priceLabel = holder.getView<TextView>(R.id.tvPriceLabel)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvDetail = holder.getView<TextView>(R.id.tvDetail)

        //设置数据
        tvTitle.text = customMsgBean.title
        tvDetail.text = customMsgBean.couponDescription
        // The validity text is shown only when couponTime holds a comma; otherwise tvTime is empty.
        tvTime.text = ""
        val couponTime = customMsgBean.couponTime
        //couponTime不为空并且包含","符号
        if (!TextUtils.isEmpty(couponTime)) {
            if (couponTime.contains(",")) {
                // A comma is present, so split yields at least two parts; "a,b" gives ["a","b"],
                // and any part after the second is ignored.
                val times = couponTime.split(",")
                //拆分出的时间不为空
                if (!TextUtils.isEmpty(times[0]) && !TextUtils.isEmpty(times[1])) {
                    //字符串转时间戳，时间戳转指定格式的String
                    val start = DateUtils.getDateTime(times[0])
                    val end = DateUtils.getDateTime(times[1])
                    val date = DateUtils.getTimeYearType(start) + "至" + DateUtils.getTimeYearType(end)
                    tvTime.text = date
                }
            }
        }
        bindPrice(price, priceLabel, customMsgBean)
    }

    /** The amount or discount of a coupon, on its card and in the coupon list (MsgSelectCouponUI). */
    fun bindPrice(price: TextView, priceLabel: TextView, customMsgBean: MyCustomCouponContent) {
        //couponType：1显示价格，其他显示折扣
        if (customMsgBean.couponType == "1") {
            val savePrice = customMsgBean.price

            //价格为空则将价格显示为0
            if (TextUtils.isEmpty(savePrice)) {
                priceLabel.visibility = View.VISIBLE
                price.text = "0"
                //价格小于10000直接显示
            } else if (savePrice!!.toDouble() < 10000) {
                // Amounts under 10000 show the label with the number as given, so "9999.5" stays
                // here. "10000" goes to the else branch, which hides the label and appends 万 to
                // the converted value.
                priceLabel.visibility = View.VISIBLE
                price.text = NumberUtil.deleteLastZero(savePrice)
                //价格不小于1万时以万为单位显示
            } else {
                priceLabel.visibility = View.GONE
                price.text = NumberUtil.deleteLastZero(NumberUtil.formatNumberToWan(savePrice)) + "万"
            }
            //折扣显示为**折
        } else {
            val discount = customMsgBean.discount
            priceLabel.visibility = View.GONE
            // Multiplying by 100 keeps the input's decimal places, so "0.85" becomes "85.00"
            // before deleteLastZero.
            val discountNum = BigDecimal(discount!!).multiply(BigDecimal.valueOf(100)).toString()
            val num = NumberUtil.deleteLastZero(discountNum)
            //**.0这种后面整数才带0的
            if (num.endsWith("0")) {
                // When the result ends in 0, only its first character is kept, so "80" becomes
                // "8折".
                val firstDigit = num.substring(0, 1)
                price.text = "${firstDigit}折"
            } else {
                price.text = "${num}折"
            }
        }
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is MyCustomCouponContent
    }

    override fun getSummarySpannable(
        context: Context,
        customMsgBean: MyCustomCouponContent
    ): Spannable {
        // The conversation-list preview for a coupon is this fixed text, whatever the coupon data.
        return SpannableString("[图片]")
    }

    override fun onItemClick(
        holder: ViewHolder,
        customMsgBean: MyCustomCouponContent,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        // Returning false means this provider does not consume the tap.
        return false
    }
}
