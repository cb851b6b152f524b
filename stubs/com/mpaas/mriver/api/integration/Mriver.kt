/*
 * Stand-in for the mPaaS mini-program engine (com.mpaas.mriver), which no registry reached here
 * serves. A mini program's page is shown as a plain screen (MriverAppActivity, or a fragment from
 * createFragment) with its app id, page and query, under the title bar of the app's
 * TitleViewFactoryProxy; the registered page points hear its start, resume, pause and destroy.
 */
package com.mpaas.mriver.api.integration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.ariver.app.api.App
import com.alibaba.ariver.app.api.AppManager
import com.alibaba.ariver.app.api.Page
import com.alibaba.ariver.app.api.point.page.PageDestroyPoint
import com.alibaba.ariver.app.api.point.page.PagePausePoint
import com.alibaba.ariver.app.api.point.page.PageResumePoint
import com.alibaba.ariver.app.api.point.page.PageStartedPoint
import com.alibaba.ariver.kernel.common.RVProxy
import com.mpaas.mriver.api.resource.MriverResource
import com.mpaas.mriver.base.view.title.TitleViewFactoryProxy

object Mriver {
    val configs = HashMap<String, String>()
    /** extension class name -> names of the points it is registered for */
    val points = LinkedHashMap<String, List<String>>()
    private val extensions = HashMap<String, Any>()

    @JvmStatic
    fun setConfig(key: String, value: String) {
        configs[key] = value
    }

    @JvmStatic
    fun <T : Any> setProxy(type: Class<T>, proxy: T) = RVProxy.set(type, proxy)

    @JvmStatic
    fun registerPoint(extension: String, events: List<String>) {
        points[extension] = events
    }

    @JvmStatic
    fun startApp(activity: Activity, appId: String, params: Bundle) {
        MriverResource.install(appId)
        // This opens the plain screen at once and downloads nothing, unlike the mPaaS engine,
        // which fetches the mini program's package and renders its pages.
        activity.startActivity(Intent(activity, MriverAppActivity::class.java).putExtra("appId", appId).putExtras(params))
    }

    @JvmStatic
    fun createFragment(activity: FragmentActivity, appId: String, params: Bundle, sceneParams: Bundle, callback: (Fragment?) -> Unit, preload: Boolean) {
        MriverResource.install(appId)
        callback(MriverFragment().apply { arguments = Bundle(params).apply { putString("appId", appId) } })
    }

    internal fun dispatch(point: Class<*>, page: Page) {
        points.forEach { (name, events) ->
            if (point.name !in events) return@forEach
            val extension = extensions.getOrPut(name) { Class.forName(name).getDeclaredConstructor().newInstance() }
            when {
                point == PageStartedPoint::class.java && extension is PageStartedPoint -> extension.onPageStarted(page)
                point == PageResumePoint::class.java && extension is PageResumePoint -> extension.onPageResume(page)
                point == PagePausePoint::class.java && extension is PagePausePoint -> extension.onPagePause(page)
                point == PageDestroyPoint::class.java && extension is PageDestroyPoint -> extension.onPageDestroy(page)
            }
        }
    }

    /** The page's view: the app's title bar, then the app id, page and query. */
    internal fun pageView(context: Context, page: Page): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        RVProxy.get(TitleViewFactoryProxy::class.java)?.createTitle(context, page.app)?.let {
            it.attachPage(page)
            it.setTitle(page.pageUrl)
            addView(it.getContentView())
        }
        addView(TextView(context).apply {
            setPadding(32, 32, 32, 32)
            text = "小程序 ${page.app.appId}\n页面 ${page.pageUrl}\n参数 ${page.query ?: ""}"
        })
    }
}

/** Runs one page of a mini program as an app the AppManager knows while it is open. */
internal class PageHost(val page: Page) {
    private val apps = RVProxy.get(AppManager::class.java)

    fun started() {
        page.app.activePage = page
        apps.add(page.app)
        Mriver.dispatch(PageStartedPoint::class.java, page)
    }

    fun resumed() = Mriver.dispatch(PageResumePoint::class.java, page)
    fun paused() = Mriver.dispatch(PagePausePoint::class.java, page)
    fun destroyed() {
        Mriver.dispatch(PageDestroyPoint::class.java, page)
        apps.remove(page.app)
    }

    companion object {
        fun of(args: Bundle, activity: Activity?) =
            PageHost(Page(App(args.getString("appId") ?: ""), args.getString("page") ?: "", args.getString("query"), activity))
    }
}

class MriverAppActivity : FragmentActivity() {
    private lateinit var host: PageHost
    val page get() = host.page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        host = PageHost.of(intent.extras ?: Bundle(), this)
        setContentView(Mriver.pageView(this, host.page))
        host.started()
    }

    override fun onResume() {
        super.onResume()
        host.resumed()
    }

    override fun onPause() {
        super.onPause()
        host.paused()
    }

    override fun onDestroy() {
        super.onDestroy()
        host.destroyed()
    }
}

class MriverFragment : Fragment() {
    private lateinit var host: PageHost
    val page get() = host.page

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        host = PageHost.of(requireArguments(), null)
        host.started()
        return Mriver.pageView(requireContext(), host.page)
    }

    override fun onResume() {
        super.onResume()
        host.resumed()
    }

    override fun onPause() {
        super.onPause()
        host.paused()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        host.destroyed()
    }
}
