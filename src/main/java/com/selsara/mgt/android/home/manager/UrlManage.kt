/*
 * Builds the icon grids for three home sections (mine, sales, renting) as lists of
 * MineClassifyBean, each pairing a title with a mipmap icon and a route string. Every method keeps
 * three parallel collections and joins them by index, so position n in the title list, the icon
 * array and the route list form one entry. The title list drives the loop, so the icon and route
 * collections must be at least as long or the call throws IndexOutOfBoundsException.
 */
package com.selsara.mgt.android.home.manager

import com.selsara.mgt.android.R
import com.selsara.mgt.android.home.bean.MineClassifyBean

object UrlManage {


    // 我的
    fun getMineClassifyData(): ArrayList<MineClassifyBean> {
        // A new list is built on every call, so callers may change it without affecting later
        // calls.
        val list = arrayListOf<MineClassifyBean>()
        val titleList = listOf("客户管理", "跟进记录", "待办", "审批", "公告", "满意度调查", "问卷调查", "意见反馈")
        val imageList = arrayOf(
            R.mipmap.khgl,
            R.mipmap.gjjl,
            R.mipmap.db,
            R.mipmap.sp,
            R.mipmap.gg,
            R.mipmap.mydtc,
            R.mipmap.wjtc,
            R.mipmap.yjfk
        )
        // Index 0 yields the bean ("客户管理", R.mipmap.khgl,
        // "/pagesWorkings/pages1/1custManag/index"), so this order must match the titles and icons
        // above entry for entry.
        val routeList = listOf(
            "/pagesWorkings/pages1/1custManag/index",
            "/pagesMy/pages/accidentRepair/index",
            "/pagesMy/pages/myBill/index",
            "/pagesMy/pages/myInvoice/index",
            "/pagesMy/pages/feedback/index",
            "/pagesMy/pages/cancelAccount/index", "", ""
        )
        (titleList.indices).forEach { index ->
            list.add(MineClassifyBean(titleList[index], imageList[index], routeList[index]))
        }
        return list
    }


    // 销售
    fun getSellHouseClassifyData(): ArrayList<MineClassifyBean> {
        val list = arrayListOf<MineClassifyBean>()
        val titleList = listOf("销控图表", "置业计划", "营销活动", "网签备案", "订单管理")
        val imageList = arrayOf(
            R.mipmap.xktb,
            R.mipmap.zyjh,
            R.mipmap.yxhd,
            R.mipmap.wqba,
            R.mipmap.ddgl
        )
        // Five routes for five titles; reordering any one of the three collections changes which
        // icon and page a title gets.
        val routeList = listOf(
            "/pagesMy/pages/purchaseIntention/index",
            "/pagesMy/pages/accidentRepair/index",
            "/pagesMy/pages/myBill/index",
            "/pagesMy/pages/myInvoice/index",
            "/pagesMy/pages/feedback/index"
        )
        (titleList.indices).forEach { index ->
            list.add(MineClassifyBean(titleList[index], imageList[index], routeList[index]))
        }
        return list
    }

    // 租赁
    fun getRentingClassifyData(): ArrayList<MineClassifyBean> {
        val list = arrayListOf<MineClassifyBean>()
        val titleList = listOf(
            "房源管理",
            "账单管理",
            "意向金/定金",
            "退租管理",
            "续租管理",
            "换租管理",
            "报事报修"
        )
        val imageList = arrayOf(
            R.mipmap.rygl,
            R.mipmap.zdgl,
            R.mipmap.yyj,
            R.mipmap.tzgl,
            R.mipmap.xzgl,
            R.mipmap.hzgl,
            R.mipmap.bsbx
        )
        // Some routes repeat here, so different titles open the same page: 退租管理 and 换租管理 both get
        // the myInvoice route, and 续租管理 and 报事报修 both get feedback.
        val routeList = listOf(
            "/pagesMy/pages/purchaseIntention/index",
            "/pagesMy/pages/accidentRepair/index",
            "/pagesMy/pages/myBill/index",
            "/pagesMy/pages/myInvoice/index",
            "/pagesMy/pages/feedback/index",
            "/pagesMy/pages/myInvoice/index",
            "/pagesMy/pages/feedback/index"
        )
        (titleList.indices).forEach { index ->
            list.add(MineClassifyBean(titleList[index], imageList[index], routeList[index]))
        }
        return list
    }


}
