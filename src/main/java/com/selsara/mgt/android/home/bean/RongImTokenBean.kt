/*
 * Holds the chat token that HomeActivity stores in MMKV and passes to RongIM.connect.
 */
package com.selsara.mgt.android.home.bean

open class RongImTokenBean(
    val token: String
)
