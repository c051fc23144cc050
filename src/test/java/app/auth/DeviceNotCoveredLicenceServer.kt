package app.auth

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A test's own licence server in front of the backend stand-in at [backend]: it covers the account's
 * other devices but not this one (the current licence is refused as device_not_covered), and passes
 * all else on to the stand-in. Not started: the caller starts and stops it.
 */
fun deviceNotCoveredLicenceServer(backend: String): HttpServer {
    val licence = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val client = OkHttpClient()
    licence.createContext("/") { ex ->
        ex.use {
            val (status, body) = if (ex.requestURI.path == "/v1/nexus/license/current") {
                404 to """{"message":"device_not_covered"}""".toByteArray()
            } else {
                val sent = ex.requestBody.readBytes()
                val request = Request.Builder().url(backend.trimEnd('/') + ex.requestURI)
                    .method(ex.requestMethod, if (ex.requestMethod == "GET") null else sent.toRequestBody())
                ex.requestHeaders.forEach { (name, values) -> if (name != "Host" && name != "Content-length") values.forEach { request.addHeader(name, it) } }
                client.newCall(request.build()).execute().use { it.code to it.body!!.bytes() }
            }
            ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            if (body.isNotEmpty()) ex.responseBody.write(body)
        }
    }
    return licence
}
