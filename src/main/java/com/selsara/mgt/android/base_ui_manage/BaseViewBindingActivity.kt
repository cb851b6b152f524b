/*
 * Gives activities a typed view binding: onCreate first runs the superclass setup, then stores the
 * subclass's binding and sets its root as content, so binding is only usable from then on.
 */
package com.selsara.mgt.android.base_ui_manage

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    abstract fun getViewBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
    }
}
