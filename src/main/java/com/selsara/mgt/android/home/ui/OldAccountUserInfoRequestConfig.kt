package com.selsara.mgt.android.home.ui

import com.drake.net.request.UrlRequest

/**
 * Adds only the bearer header, taken from the activity when the request runs.
 */
class OldAccountUserInfoRequestConfig(private val activity: HomeActivity) : (UrlRequest) -> Unit
{
    override fun invoke(request: UrlRequest) {
        request.addHeader("Authorization", "Bearer " + activity.userToken)
    }
}
