package com.selsara.mgt.android.util

import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {
    /** A timestamp in ms as hour and minute, e.g. 09:05. */
    fun getTimeHour(time: Long): String = SimpleDateFormat("HH:mm", Locale.CHINA).format(time)

    /** Date text (yyyy-MM-dd HH:mm:ss, or yyyy-MM-dd) as a timestamp in ms. */
    fun getDateTime(date: String): Long {
        val pattern = if (date.trim().length > 10) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd"
        return SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim())!!.time
    }

    /** A timestamp in ms as a date text, e.g. 2024.05.01. */
    fun getTimeYearType(time: Long): String = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(time)
}
