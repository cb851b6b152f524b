/*
 * Feeds a list of strings to a RecyclerView through BaseQuickAdapter, one row per string, and each
 * row shows its string in tvTitle.
 */
package com.selsara.mgt.android.rong_im

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsara.mgt.android.databinding.RongimCustomMsgTabBinding
import com.chad.library.adapter4.BaseQuickAdapter

class RongImCustomMsgLabelAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, RongImCustomMsgLabelAdapter.MyViewHolder>(list) {
    /**
     * By default the row binding is inflated from the parent's context with attachToParent false,
     * so the RecyclerView attaches the root itself.
     */
    class MyViewHolder(
        parent: ViewGroup,
        val binding: RongimCustomMsgTabBinding = RongimCustomMsgTabBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: String?) {
        /**
         * The !! means a null entry in the list throws when its row is bound.
         */
        holder.binding.tvTitle.text = item!!
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        return MyViewHolder(parent)
    }
}
