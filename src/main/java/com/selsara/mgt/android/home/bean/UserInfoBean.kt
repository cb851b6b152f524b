/*
 * Holds a user's profile, every field typed as a non-null String.
 */
package com.selsara.mgt.android.home.bean

data class UserInfoBean(
    val code: String,
    val email: String,
    val headPath: String,
    val id: String,
    val mobile: String,
    val name: String,
    val org_id: String
)
