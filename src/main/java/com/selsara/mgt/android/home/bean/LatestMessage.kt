/*
 * A message group's name, subject and creation time, each kept as a string.
 */
package com.selsara.mgt.android.home.bean

data class LatestMessage(
    val group_name: String,
    val subject: String,
    val create_time: String
)
