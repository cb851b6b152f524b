/*
 * Stand-in for the app's backend (武汉好房 ums, 集采 mall, xf house service and the upgrade
 * record), which can't be had here: a small HTTP server on a free loopback port that answers every
 * endpoint the app calls from in-memory state, which starts from backend-data.json and changes as
 * the app calls. An SMS code is printed on the console, as a gateway would send it. IM tokens it
 * issues are registered with the IM stand-in (RongCoreClient) for their user, and the data's IM
 * messages are delivered there at start.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.rong.imlib.RongCoreClient
import io.rong.message.TextMessage
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class BackendServer private constructor(private val data: JsonObject) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val baseUrl = "http://127.0.0.1:${server.address.port}"
    /** token -> ums user (old tokens and IAM tokens alike) */
    private val umsTokens = HashMap<String, JsonObject>()
    private val smsCodes = HashMap<String, String>()
    /** user id -> that user's message groups */
    private val groups = HashMap<String, JsonArray>()
    /** The upgrade record the upgrade service serves; null when there is none. */
    var upgrade: JsonObject? = data.getAsJsonObject("upgrade")

    private class Reply(val code: Int, val body: Any?)

    private fun ok(body: Any?) = Reply(200, body)
    private fun error(code: Int, msg: String) = Reply(code, mapOf("msg" to msg))

    init {
        server.createContext("/") { exchange ->
            val reply = try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                error(400, e.message ?: e.toString())
            }
            val bytes = when (val body = reply.body) {
                is ByteArray -> body
                else -> Gson().toJson(body).toByteArray()
            }
            exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        data.getAsJsonArray("im_messages").forEach {
            val m = it.asJsonObject
            RongCoreClient.getInstance().deliver(m["from"].asString, m["to"].asString, TextMessage(m["text"].asString))
        }
    }

    private fun route(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        fun user() = listOf("Authorization", "iam-token").mapNotNull { exchange.requestHeaders.getFirst(it) }
            .firstNotNullOfOrNull { umsTokens[it.removePrefix("Bearer ")] }
        return when {
            method == "POST" && path == "/ums-api/v1/login" -> umsLogin(body)
            method == "POST" && path == "/api/jc/web/login/password" -> jicaiLogin(body["mobile"].asString) { it["password"].asString == body["password"]?.asString }
            method == "POST" && path == "/api/jc/web/login/verification/code" -> jicaiLogin(body["mobile"].asString) {
                smsCodes[body["mobile"].asString] == body["verificationCode"]?.asString
            }
            method == "POST" && path.startsWith("/api/sms/send/captcha/") -> {
                val phone = path.substringAfterLast("/")
                val code = (100000..999999).random().toString()
                smsCodes[phone] = code
                println("[backend stand-in] SMS to $phone: 验证码 $code")
                ok(mapOf("msg" to "ok"))
            }
            method == "GET" && path == "/ums-api/v1/rongyun/userinfo" -> userInfo(exchange, query["user_id"])
            method == "GET" && path == "/mpaas/upgrade" -> upgrade?.let { ok(it.deepCopy().apply { addProperty("downloadURL", "$baseUrl/download/app.apk") }) }
                ?: error(404, "no upgrade")
            method == "GET" && path == "/download/app.apk" -> ok(ByteArray(256 * 1024) { (it % 251).toByte() })
            method == "POST" && path == "/xf-api/house/api/imChatMsg/queryPropertyInformationList" ->
                ok(mapOf("imType" to (data.getAsJsonObject("im_projects")[body["userId"].asString]?.asString ?: "0")))
            method == "GET" && path == "/xf-api/house/api/imChatMsg/queryCouponList" ->
                ok(data.getAsJsonObject("coupons")[query["userId"]] ?: JsonArray())
            path.startsWith("/ums-api/") -> user()?.let { umsRoute(method, path, it, body, query) } ?: error(401, "登录已失效，请重新登录")
            else -> error(404, "not found: $path")
        }
    }

    private fun umsLogin(body: JsonObject): Reply {
        val user = data.getAsJsonArray("ums_users").map { it.asJsonObject }
            .firstOrNull { it["username"].asString == body["username"]?.asString && it["password"].asString == body["password"]?.asString }
            ?: return error(400, "用户名或密码错误")
        val oldToken = "old-" + UUID.randomUUID()
        umsTokens[oldToken] = user
        val reply = mutableMapOf<String, Any>("old-token" to mapOf("access_token" to oldToken), "access_token" to oldToken)
        if (user["iam"].asBoolean) {
            val iamToken = "iam-" + UUID.randomUUID()
            umsTokens[iamToken] = user
            reply["iam-token"] = iamToken
        }
        return ok(reply)
    }

    private fun jicaiLogin(mobile: String, accepted: (JsonObject) -> Boolean): Reply {
        val user = data.getAsJsonArray("jicai_users").map { it.asJsonObject }.firstOrNull { it["mobile"].asString == mobile }
        if (user == null || !accepted(user)) return error(400, "账号、密码或验证码错误")
        return ok(mapOf("token" to "jc-" + UUID.randomUUID()))
    }

    /** The app sends the appKey header here; a token header, when sent, must be valid. */
    private fun userInfo(exchange: HttpExchange, userId: String?): Reply {
        if (exchange.requestHeaders.getFirst("appKey").isNullOrEmpty()) return error(401, "缺少appKey")
        val token = listOf("Authorization", "iam-token").mapNotNull { exchange.requestHeaders.getFirst(it) }.firstOrNull()
        if (token != null && umsTokens[token.removePrefix("Bearer ")] == null) return error(401, "登录已失效，请重新登录")
        data.getAsJsonArray("im_users").map { it.asJsonObject }.firstOrNull { it["user_id"].asString == userId }?.let {
            return ok(mapOf("code" to 0, "create_time" to "", "request_id" to UUID.randomUUID().toString(),
                "user_name" to it["user_name"].asString, "user_portrait" to it["user_portrait"].asString))
        }
        data.getAsJsonArray("ums_users").map { it.asJsonObject }.firstOrNull { it["id"].asString == userId }?.let {
            return ok(mapOf("code" to 0, "create_time" to "", "request_id" to UUID.randomUUID().toString(),
                "user_name" to it["name"].asString, "user_portrait" to it["headPath"].asString))
        }
        return error(404, "用户不存在")
    }

    private fun umsRoute(method: String, path: String, user: JsonObject, body: JsonObject, query: Map<String, String>): Reply {
        val mine = groups.getOrPut(user["id"].asString) { data.getAsJsonArray("message_groups").deepCopy() }
        fun mark(ids: Collection<String>) = mine.map { it.asJsonObject }.filter { it["id"].asString in ids }
            .onEach { it.addProperty("un_read_num", 0) }.size
        return when {
            method == "GET" && path == "/ums-api/v1/message_groups/get_all" -> ok(mine)
            method == "POST" && path == "/ums-api/v1/user/messages/read" ->
                ok(mapOf("count" to mark(body.getAsJsonArray("group_ids").map { it.asString })))
            method == "POST" && path == "/ums-api/v1/user/messages/read_all" ->
                ok(mapOf("count" to mark(mine.map { it.asJsonObject["id"].asString })))
            method == "DELETE" && path == "/ums-api/v1/user/messages" -> {
                val ids = (query["group_ids"] ?: "").split(",")
                val gone = mine.filter { it.asJsonObject["id"].asString in ids }
                gone.forEach { mine.remove(it) }
                ok(mapOf("count" to gone.size))
            }
            method == "GET" && path == "/ums-api/v1/user/info" -> ok(mapOf("code" to "0", "email" to user["email"].asString,
                "headPath" to user["headPath"].asString, "id" to user["id"].asString, "mobile" to user["mobile"].asString,
                "name" to user["name"].asString, "org_id" to user["org_id"].asString))
            method == "GET" && path == "/ums-api/v1/iam/userinfo" ->
                ok(mapOf("nickname" to user["name"].asString, "accountUuid" to user["id"].asString, "avatar" to user["headPath"].asString))
            method == "POST" && path == "/ums-api/v1/rongyun/token" -> {
                val token = "rc-" + UUID.randomUUID()
                RongCoreClient.getInstance().registerToken(token, user["id"].asString)
                ok(mapOf("token" to token))
            }
            else -> error(404, "not found: $path")
        }
    }

    fun stop() = server.stop(0)

    companion object {
        /**
         * Starts the server from backend-data.json and points the app at it: the Net stand-in's
         * "net.base.url" and the upgrade service's "mpaas.upgrade.url".
         */
        @JvmStatic
        fun start(): BackendServer {
            val json = BackendServer::class.java.getResourceAsStream("/backend/backend-data.json")!!.reader(Charsets.UTF_8).readText()
            val backend = BackendServer(JsonParser.parseString(json).asJsonObject)
            backend.server.start()
            System.setProperty("net.base.url", backend.baseUrl)
            System.setProperty("mpaas.upgrade.url", backend.baseUrl + "/mpaas/upgrade")
            println("[backend stand-in] listening at ${backend.baseUrl}")
            return backend
        }
    }
}
