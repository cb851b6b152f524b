/*
 * Stand-in for the mini-program kernel (com.alibaba.ariver): whether this is the app's own process.
 */
package com.alibaba.ariver.kernel.common.utils

import android.app.Application
import com.mpaas.MP

object ProcessUtils {
    @JvmStatic
    fun isMainProcess(): Boolean = MP.application?.let { Application.getProcessName() == it.packageName } ?: false
}
