/*
 * Binds message-group rows for a list adapter. Each row shows an icon, loaded by Glide or taken
 * from the default drawable, the title, content and time text, and a badge that is visible only
 * when there are unread messages.
 */
package com.selsara.mgt.android.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.selsara.mgt.android.R
import com.selsara.mgt.android.home.bean.MyListMsg
import com.xuexiang.xui.widget.textview.BadgeView

/**
 * Message groups of the news tab: icon, title, latest subject, time and the unread badge.
 */
class MessageAdapter(list: ArrayList<MyListMsg>) : BaseQuickAdapter<MyListMsg, QuickViewHolder>(list) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MyListMsg?) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        // An empty or null icon shows the default drawable directly. Otherwise the same drawable
        // is the placeholder while Glide loads the URL.
        if (TextUtils.isEmpty(item!!.icon)) {
            ivIcon.setImageResource(R.mipmap.msg_icon_one)
        } else {
            Glide.with(ivIcon).load(item.icon).placeholder(R.mipmap.msg_icon_one).into(ivIcon)
        }
        holder.getView<TextView>(R.id.tvTitle).text = item.title
        holder.getView<TextView>(R.id.tvContent).text = item.content
        holder.getView<TextView>(R.id.tvTime).text = item.time
        val payCount = holder.getView<BadgeView>(R.id.payCount)
        // An un_read_num of 0 or less hides the badge. A value of 3, for example, shows the badge
        // with the text "3".
        if (item.un_read_num > 0) {
            payCount.show()
            payCount.text = "" + item.un_read_num
        } else {
            payCount.hide()
        }
    }

    /**
     * There is one view type; every row inflates adapter_message.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_message, parent)
    }
}
