/*
 * Holds a single count value; as a data class it compares by value.
 */
package com.selsara.mgt.android.home.bean

data class AllMsgReadBean(
    val count: Int
)
