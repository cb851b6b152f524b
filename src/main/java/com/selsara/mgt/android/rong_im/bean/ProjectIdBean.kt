package com.selsara.mgt.android.rong_im.bean

/**
 * imType "1" means the conversation's project has coupons to send.
 */
data class ProjectIdBean(
    val imType: String
)
