package com.selsara.mgt.android.base_ui_manage

import android.text.TextUtils
import com.tencent.mmkv.MMKV

object LoginManage {
    /**
     * Logged in while a token is stored.
     */
    fun loginStatus(): Boolean {
        return !TextUtils.isEmpty(MMKV.defaultMMKV()!!.decodeString("token"))
    }
}
