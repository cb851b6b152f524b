/*
 * GET block that adds user_id as a query parameter, sends the token under the header name given by
 * the activity's tokenLabel, and adds appKey.
 */
package com.selsara.mgt.android.home.ui

import com.drake.net.request.UrlRequest

/**
 * 获取融云用户信息的请求配置类
 */
class UserInfoRequestConfig(
    private val userId: String,
    private val activity: HomeActivity
) : Function1<UrlRequest, Unit> {

    override fun invoke(request: UrlRequest) {
        request.param("user_id", userId)
        request.addHeader(activity.tokenLabel, "Bearer " + activity.userToken)
        request.addHeader("appKey", activity.getAppKey())
    }
}
