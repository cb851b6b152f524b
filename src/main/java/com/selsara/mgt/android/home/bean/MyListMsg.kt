/*
 * Flat list row with display text, group_code, id, unread count and time kept as String.
 */
package com.selsara.mgt.android.home.bean

data class MyListMsg(
    val icon: String,
    val title: String,
    val content: String,
    val group_code: String,
    val id: String,
    val un_read_num: Int,
    val time: String
)
