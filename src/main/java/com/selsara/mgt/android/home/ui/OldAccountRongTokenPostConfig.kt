/*
 * Configures the POST body and bearer header for the RongIM token request, and is used as the
 * block for postRongImToken.
 */
package com.selsara.mgt.android.home.ui

import com.drake.net.request.BodyRequest

class OldAccountRongTokenPostConfig(private val userName: String,private val userId: String,private val userPortrait: String,private val activity: HomeActivity) : (BodyRequest) -> Unit
{
    override fun invoke(request: BodyRequest) {
        request.json(
            "device_platform" to "ANDROID",
            "nick_name" to userName,
            "user_id" to userId,
            "avatar" to userPortrait,
        )
        // The token is read when the request runs, not when this object is created.
        request.addHeader("Authorization", "Bearer " + activity.userToken)
    }
}
