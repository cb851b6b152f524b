/*
 * Robolectric tests of the two web screens. MyWebViewUI is launched with url and title extras; it
 * must show the title, load the URL, and close on back. PDFLoadUrlWebVIew is given a file URL in
 * param1; it must show its fixed title and load the viewer page with that file as its query.
 */
package com.selsara.mgt.android.home.ui

import android.content.Intent
import com.selsara.mgt.android.app
import com.selsara.mgt.android.click
import com.selsara.mgt.android.closeLaunched
import com.selsara.mgt.android.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewScreensTest {
    @After
    fun closeScreens() = closeLaunched()

    @Test
    fun webScreenLoadsTheUrlUnderItsTitleAndBackCloses() {
        val activity = launch<MyWebViewUI>(
            Intent(app, MyWebViewUI::class.java).putExtra("url", "https://static.example/terms.html").putExtra("title", "用户协议")
        )
        assertEquals("用户协议", activity.binding.tvTitle.text.toString())
        // The shadow's lastLoadedUrl shows what the WebView was asked to load; no page is actually
        // fetched.
        assertEquals("https://static.example/terms.html", shadowOf(activity.binding.webView).lastLoadedUrl)
        activity.binding.ivBack.click()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun contractViewerLoadsTheViewerWithTheFile() {
        val activity = launch<PDFLoadUrlWebVIew>(Intent(app, PDFLoadUrlWebVIew::class.java).putExtra("param1", "https://files.example/c.pdf"))
        assertEquals("合同", activity.binding.tvTitle.text.toString())
        assertEquals(
            "https://viewer.housing-app.example/hybrid/html/web/viewer.html?file=https%3A%2F%2Ffiles.example%2Fc.pdf",
            shadowOf(activity.binding.webView).lastLoadedUrl
        )
    }
}
