/*
 * Gson maps the hyphenated keys iam-token and old-token onto Kotlin names, while access_token is
 * left unannotated.
 */
package com.selsara.mgt.android.home.bean

import com.google.gson.annotations.SerializedName

data class SynthesizeTokenBean(
    @SerializedName("iam-token") val iamToken: String,
    @SerializedName("old-token") val oldToken: OldTokenBean,
    val access_token: String
)
