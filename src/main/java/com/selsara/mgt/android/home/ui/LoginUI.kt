/*
 * Hosts a login screen with two tabs, each holding a login fragment in a ViewPager2, and points
 * the networking library's global host at the backend that matches the selected tab. onCreate
 * builds the pager and tab mediator, then registers a page callback that swaps the label image and
 * host. After that it sets the first tab's host directly, so a host is in place before any page
 * change happens. Both host setters write the shared NetConfig.host, so the tab selected last
 * decides where later requests go.
 */
package com.selsara.mgt.android.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.selsara.mgt.android.R
import com.selsara.mgt.android.base_ui_manage.BaseViewBindingActivity
import com.selsara.mgt.android.base_ui_manage.TabLayoutAdapter
import com.selsara.mgt.android.databinding.LoginUiBinding
import com.selsara.mgt.android.util.NavigationBarUtil
import com.drake.net.NetConfig
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mmkv.MMKV

class LoginUI : BaseViewBindingActivity<LoginUiBinding>() {
    /**
     * Titles are in the same order as the fragments added in onCreate, and titles[position] in the
     * mediator relies on both having the same length, here 2.
     */
    private val titles = arrayOf("武汉好房", "集采商城")
    private var fragments = ArrayList<Fragment>()

    override fun getViewBinding(): LoginUiBinding {
        return LoginUiBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)
        fragments.add(WuHanHouseLoginFragment())
        fragments.add(AnJuCaiLoginFragment())
        val tabLayoutAdapter = TabLayoutAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager2.adapter = tabLayoutAdapter
        // The limit equals the page count (2), so both login fragments stay created while the user
        // switches tabs.
        binding.viewPager2.offscreenPageLimit = titles.size
        /*将ViewPager2和TabLayout绑定,加载Tab布局（标题，标签）*/
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 0 is the first fragment added. Any other position, here only 1, selects
                // the second label and backend.
                if (position == 0) {
                    binding.ivLabel.setImageResource(R.mipmap.wuhanhaofanglabel)
                    setWuHanApi()
                } else {
                    binding.ivLabel.setImageResource(R.mipmap.anjucailabel)
                    setJicaiApi()
                }
            }
        })
        setWuHanApi()
        setListener()
    }

    private fun setWuHanApi() {
        val mmkv = MMKV.defaultMMKV()!!
        mmkv.decodeInt("API_URL_STATUS", 0)
        NetConfig.host = "https://api.housing-app.example"
    }

    private fun setJicaiApi() {
        val mmkv = MMKV.defaultMMKV()!!
        mmkv.decodeInt("jicai_api_url_status", 0)
        NetConfig.host = "https://mall.housing-app.example"
    }

    private fun setListener() {
        // The row holding the two API shortcuts starts hidden. Its listeners open the checkout API
        // screen for the first and second backend respectively.
        binding.llApi.visibility = View.GONE
        binding.tvWuhanHouse.setOnClickListener {
            startActivity(Intent(this, CheckoutApiUI::class.java))
        }
        binding.tvJicaiShop.setOnClickListener {
            startActivity(Intent(this, JiCaiCheckoutApiUI::class.java))
        }
    }
}
