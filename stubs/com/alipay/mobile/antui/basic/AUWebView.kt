/*
 * Stand-in for the mPaaS AntUI web view (com.alipay.*): a plain WebView.
 */
package com.alipay.mobile.antui.basic

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class AUWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
