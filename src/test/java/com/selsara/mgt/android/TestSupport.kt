package com.selsara.mgt.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.google.gson.JsonParser
import com.selsara.mgt.android.base_ui_manage.MyApplication
import com.selsara.mgt.android.util.PreferUtils
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The backend stand-in: started once for the run, or anew (from its data file) by fresh(). */
object Backend {
    private var current: BackendServer? = null
    val server: BackendServer get() = current ?: fresh()

    fun fresh(): BackendServer {
        current?.stop()
        return BackendServer.start().also { current = it }
    }
}

val app: Application get() = RuntimeEnvironment.getApplication()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds (requests answer on IO threads), at most [ms]. */
fun settle(ms: Long = 5000, done: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        idle()
        if (done()) break
        Thread.sleep(20)
    }
    idle()
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

/** The state after the terms are agreed: consent stored and the SDKs started. */
fun agreeTerms() {
    Backend.server
    PreferUtils.putBoolean(app, "first_run", true)
    MyApplication.initThirdPartySdk(app, app)
}

/** Logs in on the ums backend and stores the token as WuHanHouseLoginFragment does. */
fun loginWuHan(username: String, password: String): String {
    val json = """{"username":"$username","password":"$password"}""".toRequestBody("application/json".toMediaType())
    val body = OkHttpClient().newCall(Request.Builder().url(Backend.server.baseUrl + "/ums-api/v1/login").post(json).build())
        .execute().body!!.string()
    val reply = JsonParser.parseString(body).asJsonObject
    val iam = reply["iam-token"]?.asString
    val token = iam ?: reply["access_token"].asString
    MMKV.defaultMMKV().encode("token", token)
    MMKV.defaultMMKV().encode("account_type", if (iam == null) 0 else 1)
    PreferUtils.putInt(app, "login_type", 0)
    return token
}

/** Activities launched by the running test, destroyed by closeLaunched() after it. */
@PublishedApi
internal val launched = ArrayList<ActivityController<out Activity>>()

inline fun <reified A : Activity> launch(intent: Intent? = null): A {
    val controller = if (intent == null) Robolectric.buildActivity(A::class.java) else Robolectric.buildActivity(A::class.java, intent)
    launched.add(controller)
    return controller.setup().get()
}

/**
 * Destroys what the test launched, as leaving the screens would: their request scopes end and
 * their subscriptions go, so a request still running can't answer (with a toast) into the next test.
 */
fun closeLaunched() {
    launched.asReversed().forEach { it.close() }
    launched.clear()
    idle()
}

/** Texts of the shown TextViews under [root], in layout order. */
fun shownTexts(root: View): List<String> = when {
    !root.isShown -> emptyList()
    root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
    root is ViewGroup -> (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) }
    else -> emptyList()
}

fun View.click() {
    performClick()
    idle()
}
