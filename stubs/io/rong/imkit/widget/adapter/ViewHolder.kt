/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit): a view holder that finds views by id.
 */
package io.rong.imkit.widget.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <T : View> getView(id: Int): T = itemView.findViewById<T>(id)!!
}

interface IViewProviderListener<T> {
    fun onViewClick(clickType: Int, data: T)
}
