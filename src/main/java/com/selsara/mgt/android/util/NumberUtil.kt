package com.selsara.mgt.android.util

import java.math.BigDecimal
import java.math.RoundingMode

object NumberUtil {
    /** Drops the trailing zeros of the decimals and a bare point: 85.00 -> 85, 12.50 -> 12.5. */
    fun deleteLastZero(number: String): String {
        if (!number.contains(".")) return number
        return number.trimEnd('0').trimEnd('.')
    }

    /** The value in units of 10 000, with two decimals: 15000 -> 1.50. */
    fun formatNumberToWan(number: String): String =
        BigDecimal(number).divide(BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString()
}
