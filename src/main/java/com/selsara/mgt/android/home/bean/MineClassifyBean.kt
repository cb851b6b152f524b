/*
 * Pairs a title and page string with a url field typed Int.
 */
package com.selsara.mgt.android.home.bean

data class MineClassifyBean(
    val title: String,
    val url:Int,
    val page:String
)
