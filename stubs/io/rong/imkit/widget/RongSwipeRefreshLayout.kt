/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit): the kit's pull-to-refresh layout.
 */
package io.rong.imkit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RongSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs)
