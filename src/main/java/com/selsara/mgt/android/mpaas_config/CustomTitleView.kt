/*
 * Builds a mini-program title bar on an inflated layout: a back icon pinned to the leading edge
 * and a title text centred over the bar. The host passes in the page through attachPage and the
 * text through setTitle. getContentView returns the layout root that holds both views.
 */
package com.selsara.mgt.android.mpaas_config

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.ariver.app.api.Page
import com.mpaas.mriver.base.view.title.ITitleView
import com.selsara.mgt.android.R
import com.selsara.mgt.android.databinding.TitleMyH5Binding

/**
 * 小程序自定义标题栏：返回键关闭页面，中间显示页面标题。
 */
class CustomTitleView(context: Context) : ITitleView {
    private val binding = TitleMyH5Binding.inflate(LayoutInflater.from(context))
    private val ivBack = ImageView(context)
    private val tvTitle = TextView(context)
    private var page: Page? = null

    init {
        ivBack.setImageResource(R.mipmap.black_back)
        // Padding is in raw pixels, not dp, so the tap area around the icon changes with screen
        // density.
        ivBack.setPadding(24, 24, 24, 24)
        // page is read only when the tap happens, so a tap before attachPage does nothing.
        ivBack.setOnClickListener { page?.exit() }
        binding.root.addView(ivBack, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START))
        tvTitle.textSize = 17f
        tvTitle.setTextColor(context.resources.getColor(R.color.black))
        binding.root.addView(tvTitle, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun getContentView(): View = binding.root

    override fun setTitle(title: String?) {
        tvTitle.text = title
    }

    override fun attachPage(page: Page) {
        this.page = page
    }
}
