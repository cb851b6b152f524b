/*
 * Holds a login token response: two token strings, an Int lifetime, a Long timestamp and the type.
 */
package com.selsara.mgt.android.home.bean

data class LoginBean(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val timestamp: Long,
    val token_type: String
)
