/*
 * Handles the outcome of a Rong IM connection. On success it logs the user id and, when an avatar
 * URL was given, puts the nickname and avatar into RongIM's user info cache. Errors are only
 * logged.
 */
package com.selsara.mgt.android.home.ui

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo

/**
 * 融云连接回调类
 */
class IamRongConnectCallback(
    private val avatar: String,
    private val nickname: String
) : RongIMClient.ConnectCallback() {

    override fun onSuccess(userId: String) {
        // 融云IM连接成功回调
        Log.i("接口融云链接返回id", "onSuccess: $userId")

        // 更新融云用户信息缓存
        if (!TextUtils.isEmpty(avatar)) {
            val userInfo = UserInfo(userId, nickname, Uri.parse(avatar))
            RongIM.getInstance().refreshUserInfoCache(userInfo)
        }
    }

    override fun onError(connectionErrorCode: RongIMClient.ConnectionErrorCode) {
        Log.i("接口", "onError: ${connectionErrorCode.value}  ${connectionErrorCode.name}")
    }

    override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus) {
        // 数据库打开回调，此处不处理
    }
}
