/*
 * Shows a contract document in a WebView by passing the intent's "param1" extra as the file
 * parameter of a hosted viewer page. The settings widen the viewport, fit the page to the screen
 * and allow pinch zoom without on-screen zoom buttons. The back arrow and back key step through
 * the WebView history before closing.
 */
package com.selsara.mgt.android.home.ui

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebSettings
import com.selsara.mgt.android.base_ui_manage.BaseViewBindingActivity
import com.selsara.mgt.android.databinding.MyWebviewUiBinding
import com.selsara.mgt.android.util.NavigationBarUtil

class PDFLoadUrlWebVIew : BaseViewBindingActivity<MyWebviewUiBinding>() {
    override fun getViewBinding(): MyWebviewUiBinding {
        return MyWebviewUiBinding.inflate(layoutInflater)
    }

    /**
     * Returns true to consume the back key only when there is history to go back to. Otherwise the
     * default handling closes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setViewStatusHeight(binding.viewHeight, this)
        binding.ivBack.setOnClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
        binding.tvTitle.text = "合同"
        val param1 = intent.getStringExtra("param1")
        val webSettings: WebSettings = binding.webView.settings
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.javaScriptEnabled = true
        // Wide viewport plus overview mode lays the page out at its own width and then zooms out
        // to fit the screen. The setter calls below repeat the same two settings.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setSupportZoom(true)
        webSettings.setDisplayZoomControls(false) //隐藏缩放控件
        // param1 is encoded as the viewer's "file" query value. A missing extra is concatenated
        // as the text "null".
        binding.webView.loadUrl("https://viewer.housing-app.example/hybrid/html/web/viewer.html?file=" + Uri.encode(param1))
    }
}
