/*
 * Request block that adds the iam-token header, made of "Bearer " and the activity's userToken as
 * read when the block runs.
 */
package com.selsara.mgt.android.home.ui

import com.drake.net.request.UrlRequest

/**
 * 获取IAM用户信息的请求配置类
 */
class IamTokenRequestConfig(
    private val activity: HomeActivity
) : Function1<UrlRequest, Unit> {

    override fun invoke(request: UrlRequest) {
        request.addHeader("iam-token", "Bearer " + activity.userToken)
    }
}
