package com.selsara.mgt.android.rong_im.bean

/**
 * couponType "1" is an amount (price), any other a discount.
 */
data class CouponBean(
    val id: String,
    val title: String,
    val couponDescription: String,
    val couponTime: String,
    val couponType: String,
    val price: String?,
    val discount: String?
)
