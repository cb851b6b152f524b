/*
 * Fetches another user's nickname and avatar from the rongyun userinfo endpoint and stores them in
 * RongIM's user info cache, suspending until the response arrives.
 */
package com.selsara.mgt.android.home.ui

import android.net.Uri
import android.text.TextUtils
import com.selsara.mgt.android.rong_im.OtherUserHeadNickBean
import com.drake.net.internal.NetDeferred
import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * 加载用户信息（昵称和头像）到融云用户信息缓存
 */
suspend fun CoroutineScope.loadUserInfoNickAndHead(userId: String, activity: HomeActivity) {
    // The blocking GET runs in async on Dispatchers.IO with a SupervisorJob. That job replaces the
    // caller's job as parent, so a failure in the request does not cancel the calling scope's job.
    val userInfoRequest = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        getOtherUserHeadNickBean<OtherUserHeadNickBean>(
            "/ums-api/v1/rongyun/userinfo",
            null,
            UserInfoRequestConfig(userId, activity)
        )
    }).await()

    // 更新缓存
    if (!TextUtils.isEmpty(userInfoRequest.user_portrait)) {
        val userInfo = UserInfo(userId, userInfoRequest.user_name, Uri.parse(userInfoRequest.user_portrait))
        RongIM.getInstance().refreshUserInfoCache(userInfo)
    }
}
