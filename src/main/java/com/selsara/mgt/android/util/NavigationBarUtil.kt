/*
 * Looks up the system status bar height by its framework dimension name and applies it as a spacer
 * view's height.
 */
package com.selsara.mgt.android.util

import android.content.Context
import android.view.View

object NavigationBarUtil {
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // With no such resource the height is 0, which collapses the spacer.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Sizes the spacer view to the status bar.
     */
    fun setViewStatusHeight(view: View, context: Context) {
        // The view must already have layout params, or setting height throws.
        val layoutParams = view.layoutParams
        layoutParams.height = getStatusBarHeight(context)
        view.layoutParams = layoutParams
    }
}
