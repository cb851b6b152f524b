/*
 * Reads and writes int and boolean values in the private SharedPreferences file named prefer.
 * Writes use apply, so later reads see them at once while the disk write happens in the
 * background. Every call throws if the context is null.
 */
package com.selsara.mgt.android.util

import android.content.Context

object PreferUtils {
    private const val NAME = "prefer"

    fun getInt(context: Context?, key: String, defValue: Int): Int =
        context!!.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defValue)

    fun putInt(context: Context?, key: String, value: Int) {
        context!!.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply()
    }

    fun getBoolean(context: Context?, key: String): Boolean =
        context!!.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, false)

    fun putBoolean(context: Context?, key: String, value: Boolean) {
        context!!.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }
}
