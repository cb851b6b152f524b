/*
 * Wraps a single access_token string; SynthesizeTokenBean nests it under the old-token key.
 */
package com.selsara.mgt.android.home.bean

data class OldTokenBean(
    val access_token: String
)
