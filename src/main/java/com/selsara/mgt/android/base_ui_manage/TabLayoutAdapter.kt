/*
 * Feeds a ViewPager2 from a ready-made fragment list. The page count is the list size, and page n
 * returns the list's n-th fragment, so every position lies between 0 and size minus 1.
 */
package com.selsara.mgt.android.base_ui_manage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabLayoutAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
