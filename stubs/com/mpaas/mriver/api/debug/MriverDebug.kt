/*
 * Stand-in for the mPaaS mini-program engine (com.mpaas.mriver): the debug settings and the scan
 * that opens a debug mini program are kept, with no network.
 */
package com.mpaas.mriver.api.debug

import android.content.Context
import android.os.Bundle

object MriverDebug {
    var wssHost: String? = null
        private set
    val scanRequests = ArrayList<Bundle>()

    @JvmStatic
    fun setWssHost(host: String) {
        wssHost = host
    }

    @JvmStatic
    fun debugAppByScan(context: Context, bundle: Bundle) {
        scanRequests.add(bundle)
    }
}
