/*
 * Wraps a single token string; as a data class it compares by value.
 */
package com.selsara.mgt.android.home.bean

data class JiCaiLoginBean(
    val token: String
)
