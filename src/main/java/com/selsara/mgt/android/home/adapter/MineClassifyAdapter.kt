/*
 * Binds grid entries that show an icon and a title, all using the adapter_mine_classify row
 * layout.
 */
package com.selsara.mgt.android.home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.selsara.mgt.android.R
import com.selsara.mgt.android.home.bean.MineClassifyBean

/**
 * Workbench grid entries: icon and title.
 */
class MineClassifyAdapter(list: ArrayList<MineClassifyBean>) : BaseQuickAdapter<MineClassifyBean, QuickViewHolder>(list) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MineClassifyBean?) {
        // url holds a drawable resource id, since it is passed to setImageResource.
        holder.getView<ImageView>(R.id.ivIcon).setImageResource(item!!.url)
        holder.getView<TextView>(R.id.tvTitle).text = item.title
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_mine_classify, parent)
    }
}
