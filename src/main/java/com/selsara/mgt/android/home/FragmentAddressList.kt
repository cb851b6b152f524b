/*
 * Inflates its view-binding layout through the base fragment and adds nothing after the view is
 * created, so the screen shows only what the layout declares.
 */
package com.selsara.mgt.android.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsara.mgt.android.base_ui_manage.BaseBindingFragment
import com.selsara.mgt.android.databinding.FragmentAddressListBinding

class FragmentAddressList : BaseBindingFragment<FragmentAddressListBinding>() {
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddressListBinding {
        // The false flag leaves attaching the view to the fragment manager.
        return FragmentAddressListBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
