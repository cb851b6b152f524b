/*
 * Shows a web page in a WebView with JavaScript enabled. The page URL and the header title come
 * from the starting intent's "url" and "title" extras.
 */
package com.selsara.mgt.android.home.ui

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebSettings
import com.selsara.mgt.android.base_ui_manage.BaseViewBindingActivity
import com.selsara.mgt.android.databinding.MyWebviewUiBinding
import com.selsara.mgt.android.util.NavigationBarUtil

class MyWebViewUI : BaseViewBindingActivity<MyWebviewUiBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)
        // The back arrow and the hardware back key share one rule: step back through the WebView's
        // history while it has any, otherwise close the screen (arrow) or fall through to default
        // handling (key).
        binding.ivBack.setOnClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        val webSettings: WebSettings = binding.webView.getSettings()
        webSettings.setJavaScriptEnabled(true)
        // The !! throws if the intent carries no "url" extra.
        binding.webView.loadUrl(url!!)
        binding.tvTitle.text = title
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getViewBinding(): MyWebviewUiBinding {
        return MyWebviewUiBinding.inflate(layoutInflater)
    }
}
