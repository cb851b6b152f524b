/*
 * Describes one message group, carrying its LatestMessage object and an Int unread count.
 */
package com.selsara.mgt.android.home.bean

data class MessageBean(
    val channel: String,
    val group_code: String,
    val group_name: String,
    val icon: String,
    val id: String,
    val latest_message: LatestMessage,
    val scene: String,
    val un_read_num: Int
)
