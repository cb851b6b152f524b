package com.selsara.mgt.android.base_ui_manage

import androidx.viewbinding.ViewBinding

/**
 * A ViewPager2 page: ViewPager2 resumes only the page that shows, so initData runs once, when the
 * page first shows.
 */
abstract class ViewPager2LazyFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {
    private var loaded = false

    abstract fun initData()

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            initData()
        }
    }
}
