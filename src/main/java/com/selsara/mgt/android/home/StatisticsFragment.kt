/*
 * Opens the statistics mini-program page as soon as this fragment's view is created. The page is
 * opened again each time the view is re-created, and the fragment's own layout adds no behaviour
 * of its own.
 */
package com.selsara.mgt.android.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsara.mgt.android.base_ui_manage.BaseBindingFragment
import com.selsara.mgt.android.databinding.FragmentStatisticsBinding
import com.selsara.mgt.android.mpaas_config.SendToken2MiniProgram

class StatisticsFragment : BaseBindingFragment<FragmentStatisticsBinding>() {
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStatisticsBinding {
        return FragmentStatisticsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SendToken2MiniProgram.jumpMiniProgramPage("pages/stats/index",requireActivity())
    }

    /**
     * Wraps a page path in a new Bundle under the key "page".
     */
    private fun getPageParam(path: String): Bundle {
        val bundle = Bundle()
        bundle.putString("page", path)
        return bundle
    }

}
