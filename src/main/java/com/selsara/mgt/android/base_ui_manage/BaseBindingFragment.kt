/*
 * Gives fragments a typed view binding: onCreateView asks the subclass for its binding, keeps it
 * in binding and returns its root as the fragment's view. binding is lateinit, so reading it
 * before onCreateView throws.
 */
package com.selsara.mgt.android.base_ui_manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB

    abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be stored before its root is returned, since subclasses read binding
        // from later lifecycle calls.
        binding = onCreateViewBinding(inflater, container)
        return binding.root
    }
}
