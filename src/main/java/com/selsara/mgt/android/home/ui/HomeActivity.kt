/*
 * Hosts the five bottom tabs and connects the chat SDK after login. onCreate reads the stored
 * token and account_type from MMKV, wires the tab clicks and shows tab 0. showFragment keeps one
 * fragment per tab, creating it on first use and afterwards hiding the current one and showing the
 * chosen one. connectRongIm runs in a scope bound to this activity's lifecycle: it fetches the
 * profile, then a chat token, both on the IO dispatcher. It then stores user_id and rong_token,
 * calls connect and posts login_success on EventBus.
 */
package com.selsara.mgt.android.home.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selsara.mgt.android.R
import com.selsara.mgt.android.base_ui_manage.BaseViewBindingActivity
import com.selsara.mgt.android.databinding.UiHomeActivityBinding
import com.selsara.mgt.android.home.FragmentAddressList
import com.selsara.mgt.android.home.NewsFragment
import com.selsara.mgt.android.home.SetFragment
import com.selsara.mgt.android.home.StatisticsFragment
import com.selsara.mgt.android.home.WorkbenchFragment
import com.selsara.mgt.android.home.bean.IamInfoBean
import com.selsara.mgt.android.home.bean.RongImTokenBean
import com.drake.net.utils.scopeNetLife
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.utils.StatusBarUtils
import io.rong.imkit.RongIM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 武汉好房首页：消息、工作台、统计、通讯录、设置五个页签；登录后连接融云IM。
 */
class HomeActivity : BaseViewBindingActivity<UiHomeActivityBinding>(), View.OnClickListener {
    /**
     * The request config objects read this each time they build a request, so it is set in
     * onCreate before connectRongIm starts.
     */
    var userToken = ""
    /** Authorization for an old account (account_type 0), iam-token for an IAM account. */
    var tokenLabel = ""
    /**
     * 0 selects the old-account requests in connectRongIm and any other value the IAM ones; it
     * defaults to 0 when nothing is stored.
     */
    private var accountType = 0
    /**
     * Position of the selected tab, from 0 to 4, read by setViewChange.
     */
    private var index = 0
    /**
     * One slot per tab, filled lazily by showFragment; null means that tab's fragment has not been
     * created yet.
     */
    private val fragments = arrayOfNulls<Fragment>(5)
    private var mCurrentFragment: Fragment? = null

    override fun getViewBinding(): UiHomeActivityBinding {
        return UiHomeActivityBinding.inflate(layoutInflater)
    }

    fun getAppKey(): String {
        return "YOUR_APP_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBarStyle(this, false, 0)
        val mmkv = MMKV.defaultMMKV()!!
        userToken = "" + mmkv.decodeString("token")
        accountType = mmkv.decodeInt("account_type", 0)
        tokenLabel = if (accountType == 0) "Authorization" else "iam-token"
        binding.llNews.setOnClickListener(this)
        binding.llWorkbench.setOnClickListener(this)
        binding.llStatistics.setOnClickListener(this)
        binding.llAddressList.setOnClickListener(this)
        binding.llSet.setOnClickListener(this)
        // Tab 0 is shown before the chat requests start, so the screen is usable while they run.
        showFragment(0)
        // 其他用户的昵称和头像由接口获取后写入融云缓存
        RongIM.setUserInfoProvider({ userId ->
            scopeNetLife { loadUserInfoNickAndHead(userId, this@HomeActivity) }
            // Returning null tells the SDK that nothing is known yet for this id, while the lookup
            // continues in the network scope.
            null
        }, true)
        connectRongIm()
    }

    override fun onClick(v: View?) {
        // Only the five tab containers use this listener. The mapping must match the position
        // order used by setViewChange and showFragment.
        when (v!!.id) {
            R.id.llNews -> showFragment(0)
            R.id.llWorkbench -> showFragment(1)
            R.id.llStatistics -> showFragment(2)
            R.id.llAddressList -> showFragment(3)
            R.id.llSet -> showFragment(4)
        }
    }

    private fun setViewChange() {
        // Both arrays list the tabs in showFragment's position order. The icon and text at one
        // index share a selected state, so index 2 selects only the statistics pair.
        val icons = arrayOf<ImageView>(binding.ivNews, binding.ivWorkbench, binding.ivStatistics, binding.ivAddresList, binding.ivSet)
        val texts = arrayOf<TextView>(binding.tvNews, binding.tvWorkbeanch, binding.tvStatistics, binding.tvAddressList, binding.tvSet)
        for (i in icons.indices) {
            icons[i].isSelected = i == index
            texts[i].isSelected = i == index
        }
    }

    /**
     * Each tab's fragment is created once; switching hides the current one and shows the other.
     */
    private fun showFragment(position: Int) {
        index = position
        setViewChange()
        val needShowFragment = fragments[position]
        // Tapping the tab that is already visible returns early; the selected state above has
        // still been refreshed.
        if (needShowFragment != null && needShowFragment == mCurrentFragment) return
        val transaction = supportFragmentManager.beginTransaction()
        // Hiding rather than removing keeps each fragment and its state alive between switches.
        mCurrentFragment?.let { transaction.hide(it) }
        if (needShowFragment == null) {
            // The else branch covers 4 and any other value, giving the set tab.
            val fragment = when (position) {
                0 -> NewsFragment()
                1 -> WorkbenchFragment()
                2 -> StatisticsFragment()
                3 -> FragmentAddressList()
                else -> SetFragment()
            }
            fragments[position] = fragment
            transaction.add(R.id.frameLayout, fragment)
            mCurrentFragment = fragment
        } else {
            transaction.show(needShowFragment)
            mCurrentFragment = needShowFragment
        }
        // Lets the switch go through even after state saving, at the cost that the change may be
        // lost on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 获取融云token并连接：老账号用 Authorization，IAM账号用 iam-token。
     */
    private fun connectRongIm() {
        scopeNetLife {
            val mmkv = MMKV.defaultMMKV()!!
            // Both branches request the chat token from the same path. The old-account branch uses
            // name, id and headPath, and the IAM branch uses nickname, accountUuid and avatar.
            if (accountType == 0) {
                // The two requests run one after the other, because the token request needs the
                // profile's fields.
                val user = withContext(Dispatchers.IO) {
                    fetchUserInfo("/ums-api/v1/user/info", null, OldAccountUserInfoRequestConfig(this@HomeActivity))
                }
                val rong = withContext(Dispatchers.IO) {
                    postRongImToken(
                        "/ums-api/v1/rongyun/token", null,
                        OldAccountRongTokenPostConfig(user.name, user.id, user.headPath, this@HomeActivity)
                    )
                }
                // Saved to MMKV before connect is called, so the values persist whatever the
                // connection result.
                mmkv.encode("user_id", user.id)
                mmkv.encode("rong_token", rong.token)
                RongIM.connect(rong.token, OldAccountRongConnectCallback(user.headPath, user.name))
            } else {
                val iam = withContext(Dispatchers.IO) {
                    getIamInfoBean<IamInfoBean>("/ums-api/v1/iam/userinfo", null, IamTokenRequestConfig(this@HomeActivity))
                }
                val rong = withContext(Dispatchers.IO) {
                    postRongImTokenBean<RongImTokenBean>(
                        "/ums-api/v1/rongyun/token", null,
                        RongTokenPostConfig(iam.nickname, iam.accountUuid, iam.avatar, this@HomeActivity)
                    )
                }
                mmkv.encode("user_id", iam.accountUuid)
                mmkv.encode("rong_token", rong.token)
                RongIM.connect(rong.token, IamRongConnectCallback(iam.avatar, iam.nickname))
            }
            // Posted once connect has been called, without waiting for its callback. If a request
            // above fails, the scope stops before this line and nothing is posted.
            EventBus.getDefault().post("login_success")
        }
    }
}
