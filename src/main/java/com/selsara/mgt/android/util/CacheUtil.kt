/*
 * Measures and empties the app's internal cache folder and, when present, the external one. Sizes
 * are summed recursively from file lengths; clearing deletes each folder's contents but keeps the
 * folders.
 */
package com.selsara.mgt.android.util

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

object CacheUtil {
    private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    /** The size of the app's cache folders, in M (e.g. 0M, 1.25M). */
    fun getTotalCacheSize(context: Context): String {
        val bytes = cacheDirs(context).sumOf { sizeOf(it) }
        // Example: 1310720 bytes / 1048576 = 1.25, shown as 1.25M; 524288 bytes gives 0.50,
        // trimmed to 0.5M.
        val mega = BigDecimal(bytes).divide(BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP)
        return NumberUtil.deleteLastZero(mega.toPlainString()) + "M"
    }

    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }
}
