/*
 * Holds the user info response parsed for the conversation title.
 */
package com.selsara.mgt.android.rong_im

data class OtherUserHeadNickBean(
    val code: Int,
    val create_time: String,
    val request_id: String,
    val user_name: String,
    val user_portrait: String
)
