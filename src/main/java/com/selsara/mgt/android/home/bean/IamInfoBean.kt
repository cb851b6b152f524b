/*
 * IAM profile whose nickname, accountUuid and avatar HomeActivity passes to the chat token
 * request.
 */
package com.selsara.mgt.android.home.bean

open class IamInfoBean(
    val nickname: String,
    val accountUuid: String,
    val avatar: String
)
