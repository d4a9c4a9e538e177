/*
 * Stand-in for the service's REST server and its WebSocket server, which can't be had here. It
 * serves the endpoints the app calls, from the data in service-data.json (users, operators, VIP
 * numbers, msisdn keywords, the children's chat history, the app's version) and from what the app
 * sends: logins issue tokens, passwords change, fetched history can be deleted, and the requests
 * that reach the socket count against the day's limit. It listens on 127.0.0.1 only.
 */
package stubs

import java.net.URLDecoder
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.ByteString
import org.json.JSONArray
import org.json.JSONObject

class ServiceServer {
    private val server = MockWebServer()
    /** The data file's content, as this run has changed it. */
    lateinit var data: JSONObject
        private set
    private val tokens = ConcurrentHashMap<String, JSONObject>()
    private val sockets = ConcurrentHashMap<String, MutableList<WebSocket>>()
    private val deleted = ConcurrentHashMap.newKeySet<String>()

    /** The requests that reached the socket: the app's JSON plus userId and date. */
    val socketRequests = CopyOnWriteArrayList<JSONObject>()

    /** While true, the server drops each connection unanswered, as a server that is down. */
    @Volatile var down = false

    /** Endpoints answered with HTTP 500 while they are listed here. */
    val failing = ConcurrentHashMap.newKeySet<String>()

    /** Every REST call: its endpoint and form fields. */
    val calls = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()

    val apiUrl get() = "http://127.0.0.1:${server.port}/api/"
    val socketUrl get() = "ws://127.0.0.1:${server.port}/socket"

    init {
        reset()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
    }

    /** Back to the data file's state: no sessions, no sockets, nothing deleted, received or called. */
    fun reset() {
        data = JSONObject(javaClass.getResource("/service-data.json")!!.readText())
        tokens.clear()
        deleted.clear()
        down = false
        failing.clear()
        socketRequests.clear()
        calls.clear()
        sockets.values.flatten().forEach { it.close(1001, "reset") }
        sockets.clear()
    }

    fun stop() = server.shutdown()

    /** How many sockets of this user are open. */
    fun socketCount(userId: String) = sockets[userId]?.size ?: 0

    private fun handle(request: RecordedRequest): MockResponse {
        if (down) return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
        val path = request.requestUrl!!.encodedPath
        if (path == "/socket") return socket(request)
        val endpoint = path.removePrefix("/api/")
        val form = parseForm(request.body.readUtf8())
        calls.add(endpoint to form)
        if (endpoint in failing) return MockResponse().setResponseCode(500)
        val reply = when (endpoint) {
            "Subuser/login" -> login(form)
            "app/version" -> success("Version", data.getJSONObject("app_version"))
            else -> {
                val user = tokens[request.getHeader("Authorization") ?: ""]
                    ?: return json(failure("Token Time Expire."))
                accountProblem(user)?.let { return json(failure(it)) }
                session(endpoint, user, form) ?: return MockResponse().setResponseCode(404)
            }
        }
        return json(reply)
    }

    private fun session(endpoint: String, user: JSONObject, form: Map<String, String>): JSONObject? =
        when (endpoint) {
            "Subuser/check_access" ->
                if (form["subUserId"] == user.getString("id")) success("Access granted", null)
                else failure("Access denied")
            "Subuser/change_password" -> changePassword(user, form)
            "Subuser/logout" -> {
                tokens.values.removeIf { it.getString("id") == form["id"] }
                success("Logged out", null)
            }
            "user/delete_socket_connection" -> {
                sockets.remove(form["userId"])?.forEach { it.close(1000, "Connection deleted") }
                success("Socket connection deleted", null)
            }
            "Subuser/get_child_chat_history" -> success("Chat history", history(form))
            "Subuser/delete_child_chat_history" -> {
                form["id"].orEmpty().split(",").forEach { deleted.add(it.trim()) }
                success("Chat history deleted", null)
            }
            "operator/get_operators" -> success("Operators", data.getJSONArray("operators"))
            "Subuser/get_child_today_limit" -> {
                val total = user.getInt("dailyLimit")
                val today = LocalDate.now().toString()
                val used = socketRequests.count { it.getString("userId") == user.getString("id") && it.getString("date") == today }
                success("Today's limit", JSONObject().put("totalLimit", total).put("remainingLimit", total - used))
            }
            "vip/get_vip_number" ->
                if (strings("vip_numbers").contains(form["vip_mobile"])) success("VIP number", null)
                else failure("Not a VIP number")
            "user/get_parent_deviceid" -> {
                val parent = JSONObject().put("device_id", user.getString("parent_device_id"))
                success("Parent device", JSONArray().put(parent))
            }
            "msisdn/get_msisdn_list" -> {
                val list = JSONArray()
                strings("msisdn_keywords").forEachIndexed { i, word ->
                    list.put(JSONObject().put("id", (i + 1).toString()).put("msisdn", word))
                }
                success("Msisdn list", list)
            }
            else -> null
        }

    private fun login(form: Map<String, String>): JSONObject {
        val user = users().firstOrNull { it.getString("mobile") == form["mobile"] }
        if (user == null || user.getString("password") != form["password"]) {
            return failure("Invalid mobile number or password")
        }
        accountProblem(user)?.let { return failure(it) }
        val token = UUID.randomUUID().toString()
        tokens[token] = user
        val reply = JSONObject()
        for (key in listOf("id", "firstName", "lastName", "parent_user_id", "email", "mobile", "dailyLimit", "parent_user_mobile")) {
            reply.put(key, user.get(key).toString())
        }
        reply.put("deviceId", form["deviceId"].orEmpty())
        reply.put("alreadyLogin", if (tokens.values.count { it === user } > 1) "1" else "0")
        reply.put("access_token", token)
        return success("Login successful", reply)
    }

    private fun accountProblem(user: JSONObject): String? = when {
        !user.getBoolean("active") -> "Inactive"
        user.getString("expiryDate") < LocalDate.now().toString() -> "Expired."
        else -> null
    }

    private fun changePassword(user: JSONObject, form: Map<String, String>): JSONObject {
        val password = form["password"].orEmpty()
        return when {
            form["sub_user_id"] != user.getString("id") -> failure("Access denied")
            password.length < 6 -> failure("The Password field must be at least 6 characters in length")
            password != form["confirm_password"] -> failure("Password and confirm password do not match")
            password == user.getString("password") -> failure("The new password must differ from the current one")
            else -> {
                user.put("password", password)
                success("Password changed", null)
            }
        }
    }

    private fun history(form: Map<String, String>): JSONArray {
        val from = form["from"].orEmpty()
        val to = form["to"].orEmpty()
        val rows = JSONArray()
        val all = data.getJSONArray("chat_history")
        for (i in 0 until all.length()) {
            val row = all.getJSONObject(i)
            val day = row.getString("sent").take(10)
            if (row.getString("to") == form["childMobile"] && day >= from && day <= to && row.getString("id") !in deleted) {
                rows.put(row)
            }
        }
        return rows
    }

    private fun socket(request: RecordedRequest): MockResponse {
        val user = tokens[request.requestUrl!!.queryParameter("sender") ?: ""]
            ?: return MockResponse().setResponseCode(401)
        val userId = user.getString("id")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                sockets.getOrPut(userId) { CopyOnWriteArrayList() }.add(webSocket)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                val message = JSONObject(bytes.utf8())
                message.put("userId", userId).put("date", LocalDate.now().toString())
                socketRequests.add(message)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
                sockets[userId]?.remove(webSocket)
            }
        })
    }

    private fun users() = (0 until data.getJSONArray("users").length()).map { data.getJSONArray("users").getJSONObject(it) }

    private fun strings(key: String) = (0 until data.getJSONArray(key).length()).map { data.getJSONArray(key).getString(it) }

    private fun success(message: String, payload: Any?) =
        JSONObject().put("status", "Success").put("message", message).also { if (payload != null) it.put("data", payload) }

    private fun failure(message: String) = JSONObject().put("status", "Failure").put("message", message)

    private fun json(body: JSONObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun parseForm(body: String): Map<String, String> = body.split("&").filter { it.contains("=") }.associate {
        val (key, value) = it.split("=", limit = 2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    companion object {
        private var running: ServiceServer? = null

        /** Starts the server once and points the app's settings at it. */
        fun forApp(): ServiceServer = running ?: ServiceServer().also {
            running = it
            System.setProperty("aspl.server_url", it.apiUrl)
            System.setProperty("aspl.socket_url", it.socketUrl)
        }
    }
}
