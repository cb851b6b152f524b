/*
 * Handles the result of a RongIM connect. On success it caches the user's name and portrait under
 * the returned user id, and on error it only logs.
 */
package com.selsara.mgt.android.home.ui

import android.net.Uri
import android.text.TextUtils
import android.util.Log

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo

/**
 * 为融云聊天传递用户信息内容
 */
class OldAccountRongConnectCallback(private val userPortrait: String,private val userName: String) : RongIMClient.ConnectCallback() {

    override fun onSuccess(userId: String) {
        Log.i("接口融云链接返回id", "onSuccess: $userId")
        // If the portrait is empty, no UserInfo is cached at all, not even the name.
        if (!TextUtils.isEmpty(userPortrait)) {
            val userInfo = UserInfo(userId, userName, Uri.parse(userPortrait))
            RongIM.getInstance().refreshUserInfoCache(userInfo)
        }
    }

    override fun onError(connectionErrorCode: RongIMClient.ConnectionErrorCode) {
        Log.i("接口", "onError: ${connectionErrorCode.value}  ${connectionErrorCode.name}")
    }

    /**
     * Opening the database needs no handling.
     */
    override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus) {
    }

}
