/*
 * Lets the user pick one coupon and send it into a private RongCloud conversation. onCreate reads
 * the required targetId extra, wires the list, then requests coupons with that id as userId. The
 * reply replaces the contents of list, which was handed to the adapter. Tapping a row stores its
 * position in the adapter's selected field and redraws. Sending converts the chosen CouponBean
 * with toContent, sends it and closes the screen; each row's price is bound from the same
 * conversion.
 */
package com.selsara.mgt.android.rong_im.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.selsara.mgt.android.R
import com.selsara.mgt.android.base_ui_manage.BaseViewBindingActivity
import com.selsara.mgt.android.databinding.UiMsgSelectCouponBinding
import com.selsara.mgt.android.rong_im.CustomMessageCouponProvider
import com.selsara.mgt.android.rong_im.MyCustomCouponContent
import com.selsara.mgt.android.rong_im.bean.CouponBean
import com.selsara.mgt.android.util.NavigationBarUtil
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

/**
 * 选择优惠券发送到会话
 */
class MsgSelectCouponUI : BaseViewBindingActivity<UiMsgSelectCouponBinding>() {
    private val list = ArrayList<CouponBean>()
    private val adapter = CouponAdapter(list)
    private var targetId = ""

    override fun getViewBinding(): UiMsgSelectCouponBinding {
        return UiMsgSelectCouponBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)
        // The !! throws if the screen is opened without a targetId extra.
        targetId = intent.getStringExtra("targetId")!!
        binding.ivBack.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selected = position
            adapter.notifyDataSetChanged()
        }
        binding.tvSend.setOnClickListener { sendCoupon() }
        getCouponListData()
    }

    private fun getCouponListData() {
        // scopeNetLife ties the request to this screen's lifecycle, so it is cancelled when the
        // screen is destroyed.
        scopeNetLife {
            val coupons = Get<ArrayList<CouponBean>>("/xf-api/house/api/imChatMsg/queryCouponList") {
                param("userId", targetId)
            }.await()
            list.clear()
            list.addAll(coupons)
            adapter.notifyDataSetChanged()
        }
    }

    private fun sendCoupon() {
        // selected stays -1 until a row is tapped, so sending without a choice only shows a toast.
        if (adapter.selected < 0) {
            Toaster.showShort("请选择优惠券")
            return
        }
        // The message goes to a private conversation with targetId, and the screen closes right
        // after the call without waiting for a send result.
        RongIM.getInstance().sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, list[adapter.selected].toContent()))
        finish()
    }

    class CouponAdapter(list: ArrayList<CouponBean>) : BaseQuickAdapter<CouponBean, QuickViewHolder>(list) {
        /**
         * -1 means nothing chosen; otherwise it is an index into the list.
         */
        var selected = -1

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CouponBean?) {
            holder.getView<TextView>(R.id.tvTitle).text = item!!.title
            holder.getView<TextView>(R.id.tvDetail).text = item.couponDescription
            holder.getView<TextView>(R.id.tvTime).text = item.couponTime
            // The price views are filled by CustomMessageCouponProvider.bindPrice from the
            // converted content, the same content object a sent coupon would carry.
            CustomMessageCouponProvider().bindPrice(holder.getView(R.id.tvPrice), holder.getView(R.id.tvPriceLabel), item.toContent())
            // Every row sets its colour explicitly, light red when selected and white otherwise,
            // so reused view holders never keep an old highlight.
            holder.itemView.setBackgroundColor(if (position == selected) Color.parseColor("#FFE5E5") else Color.WHITE)
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.conversation_custom_item_coupon, parent)
        }
    }
}

/**
 * Copies every display field into a new message; the bean's id is not carried over.
 */
private fun CouponBean.toContent() = MyCustomCouponContent().also {
    it.title = title
    it.couponDescription = couponDescription
    it.couponTime = couponTime
    it.couponType = couponType
    it.price = price
    it.discount = discount
}
