/*
 * Stand-in for dev.gustavoavila.websocketclient.WebSocketClient, which no registry here serves.
 * It has only the members the app calls, and hands the socket on to OkHttp's WebSocket: the
 * headers, the read timeout and automatic reconnection it is given are honoured. Ping and pong
 * frames are answered inside OkHttp, so onPingReceived and onPongReceived are not called.
 */
package dev.gustavoavila.websocketclient

import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

abstract class WebSocketClient(private val uri: URI) {
    private val headers = LinkedHashMap<String, String>()
    private var readTimeoutMillis = 0L
    private var reconnectMillis = -1L
    @Volatile private var socket: WebSocket? = null
    @Volatile private var closed = false

    abstract fun onOpen()
    abstract fun onTextReceived(message: String)
    abstract fun onBinaryReceived(data: ByteArray)
    abstract fun onPingReceived(data: ByteArray)
    abstract fun onPongReceived(data: ByteArray)
    abstract fun onException(e: Exception)
    abstract fun onCloseReceived(reason: Int, description: String)

    fun setReadTimeout(milliseconds: Int) {
        readTimeoutMillis = milliseconds.toLong()
    }

    fun addHeader(key: String, value: String) {
        headers[key] = value
    }

    fun enableAutomaticReconnection(waitMilliseconds: Long) {
        reconnectMillis = waitMilliseconds
    }

    fun connect() {
        closed = false
        val client = OkHttpClient.Builder().readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS).build()
        val request = Request.Builder().url(uri.toString())
        headers.forEach { (key, value) -> request.header(key, value) }
        socket = client.newWebSocket(request.build(), listener)
    }

    /** Sends a binary frame; frames sent before the socket opens are queued by OkHttp. */
    fun send(data: ByteArray) {
        socket?.send(data.toByteString())
    }

    fun close() {
        closed = true
        socket?.close(1000, null)
    }

    private fun reconnectLater() {
        if (closed || reconnectMillis < 0) return
        Thread {
            Thread.sleep(reconnectMillis)
            if (!closed) connect()
        }.start()
    }

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) = onOpen()

        override fun onMessage(webSocket: WebSocket, text: String) = onTextReceived(text)

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) = onBinaryReceived(bytes.toByteArray())

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            onCloseReceived(code, reason)
            reconnectLater()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            onException(t as? Exception ?: Exception(t))
            reconnectLater()
        }
    }
}
