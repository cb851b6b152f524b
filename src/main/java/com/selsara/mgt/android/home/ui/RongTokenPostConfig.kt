/*
 * POST block that sends the user's profile as a JSON body and adds the iam-token and appKey
 * headers taken from the activity.
 */
package com.selsara.mgt.android.home.ui

import com.drake.net.request.BodyRequest

/**
 * 获取融云用户token的post请求配置类
 */
class RongTokenPostConfig(
    private val nickname: String,
    private val accountUuid: String,
    private val avatar: String,
    private val activity: HomeActivity
) : Function1<BodyRequest, Unit> {

    override fun invoke(request: BodyRequest) {
        // 直接设置请求体，构建完整的JSON对象
        request.json(
            "device_platform" to "ANDROID",
            "nick_name" to nickname,
            "user_id" to accountUuid,
            "avatar" to avatar
        )
        request.addHeader("iam-token", "Bearer " + activity.userToken)
        request.addHeader("appKey", activity.getAppKey())
    }
}
