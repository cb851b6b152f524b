package com.selsara.mgt.android.home.manager

import android.widget.TextView
import com.selsara.mgt.android.Backend
import com.selsara.mgt.android.R
import com.selsara.mgt.android.click
import com.selsara.mgt.android.closeLaunched
import com.selsara.mgt.android.dialog_manage.DialogManage
import com.selsara.mgt.android.home.ui.CheckoutApiUI
import com.selsara.mgt.android.idle
import com.selsara.mgt.android.launch
import com.selsara.mgt.android.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.limuyang2.ldialog.LDialog

@RunWith(RobolectricTestRunner::class)
class VersionUpgradeDialogTest {
    @After
    fun closeScreens() = closeLaunched()

    @Test
    fun upgradeDialogDownloadsWithProgressThenClosesItselfAndItsActivity() {
        val activity = launch<CheckoutApiUI>()
        val dialog = VersionUpgradeDialog.newInstance("修复已知问题", Backend.server.baseUrl + "/download/app.apk")
        dialog.show(activity.supportFragmentManager, "upgrade")
        idle()
        val view = dialog.requireView()
        assertEquals("修复已知问题", view.findViewById<TextView>(R.id.tvContent).text.toString())
        view.findViewById<TextView>(R.id.tvSure).click()
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("100%", view.findViewById<TextView>(R.id.tvPercent).text.toString())
        assertNull(activity.supportFragmentManager.findFragmentByTag("upgrade"))
    }

    @Test
    fun deleteDialogShowsTheTitleClosesOnCancelAndAnswersZeroOnConfirm() {
        val activity = launch<CheckoutApiUI>()
        val answers = ArrayList<Int>()
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<LDialog>().singleOrNull()
        DialogManage.deleteDialog(activity.supportFragmentManager, "确定删除该客户吗？") { answers.add(it) }
        idle()
        assertEquals("确定删除该客户吗？", dialog()!!.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog()!!.requireView().findViewById<TextView>(R.id.tvCancel).click()
        assertNull(dialog())
        assertEquals(emptyList<Int>(), answers)
        DialogManage.deleteDialog(activity.supportFragmentManager, "确定删除该客户吗？") { answers.add(it) }
        idle()
        dialog()!!.requireView().findViewById<TextView>(R.id.tvSure).click()
        assertNull(dialog())
        assertEquals(listOf(0), answers)
    }
}
