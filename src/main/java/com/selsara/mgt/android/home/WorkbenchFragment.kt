/*
 * Builds the workbench screen. It sets the header height from a fixed dp value plus the status bar
 * height, then fills three four-column grids from UrlManage lists. Taps on the first grid open the
 * matching mini-program page. Pull-to-refresh only shows the refresh indicator for a second.
 */
package com.selsara.mgt.android.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.selsara.mgt.android.base_ui_manage.BaseBindingFragment
import com.selsara.mgt.android.databinding.FragmentWorkbenchBinding
import com.selsara.mgt.android.home.adapter.MineClassifyAdapter
import com.selsara.mgt.android.home.manager.UrlManage
import com.selsara.mgt.android.mpaas_config.SendToken2MiniProgram
import com.selsara.mgt.android.util.NavigationBarUtil
import com.xuexiang.xui.utils.DensityUtils

class WorkbenchFragment : BaseBindingFragment<FragmentWorkbenchBinding>() {
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWorkbenchBinding {
        return FragmentWorkbenchBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val statusBarHeight=context?.let { NavigationBarUtil.getStatusBarHeight(it) }
        context?.let { NavigationBarUtil.setViewStatusHeight(binding.viewHight,it) }
        // The header is 116 dp plus the status bar. For example, at 3x density 116 dp is 348 px,
        // and with a 72 px status bar the height becomes 420 px.
        val dp2px=DensityUtils.dp2px(context, 116f)+statusBarHeight!!
        // The layout params are changed and then assigned back so the new height takes effect.
        val layoutParams = binding.llParent.layoutParams
        layoutParams.height=dp2px
        binding.llParent.layoutParams=layoutParams
        setBasicView()
    }
    
    
    private fun setBasicView(){
        // Refreshing reloads nothing; after 1000 ms the main-thread handler clears the spinner.
        binding.swipeRefresh.setOnRefreshListener {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                binding.swipeRefresh.isRefreshing = false // 结束刷新状态
            }, 1000)
        }
        val list=UrlManage.getMineClassifyData()
        binding.recyclerViewOne.setLayoutManager(GridLayoutManager(context, 4))
        val homeRecommendAdapter = MineClassifyAdapter(list)
        binding.recyclerViewOne.setAdapter(homeRecommendAdapter)
        // The position indexes the same list the adapter was built from, so the page always
        // matches the tapped cell while that list is unchanged.
        homeRecommendAdapter.setOnItemClickListener { adapter, _, position ->
            SendToken2MiniProgram.jumpMiniProgramPage(list[position].page,requireActivity())
        }

        val listTwo=UrlManage.getSellHouseClassifyData()
        binding.recyclerViewTwo.setLayoutManager(GridLayoutManager(context, 4))
        // Unlike the first grid, the second and third grids get no item click listener here.
        val adapterTwo = MineClassifyAdapter(listTwo)
        binding.recyclerViewTwo.setAdapter(adapterTwo)

        val listThree=UrlManage.getRentingClassifyData()
        binding.recyclerViewThree.setLayoutManager(GridLayoutManager(context, 4))
        val adapterThree = MineClassifyAdapter(listThree)
        binding.recyclerViewThree.setAdapter(adapterThree)

    }

    

}
