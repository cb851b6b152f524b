/*
 * Adds the user_id query parameter and the bearer header to a RongIM user-info GET request.
 */
package com.selsara.mgt.android.home.ui

import com.drake.net.request.UrlRequest

class OldAccountRongUserInfoRequestConfig(private val userId: String, private val activity: HomeActivity) : (UrlRequest) -> Unit
{
    override fun invoke(request: UrlRequest) {
        request.param("user_id", userId)
        request.addHeader("Authorization", "Bearer " + activity.userToken)
    }
}
