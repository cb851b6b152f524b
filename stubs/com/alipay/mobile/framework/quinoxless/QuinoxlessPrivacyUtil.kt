/*
 * Stand-in for the mPaaS framework (com.alipay.*), which no registry reached here serves: tells
 * the app's process that the user agreed to the privacy terms, by a broadcast.
 */
package com.alipay.mobile.framework.quinoxless

import android.content.Context
import android.content.Intent

object QuinoxlessPrivacyUtil {
    const val ACTION_PRIVACY_AGREED = "com.alipay.mobile.framework.quinoxless.PRIVACY_AGREED"

    @JvmStatic
    fun sendPrivacyAgreedBroadcast(context: Context) {
        context.sendBroadcast(Intent(ACTION_PRIVACY_AGREED).setPackage(context.packageName))
    }
}
