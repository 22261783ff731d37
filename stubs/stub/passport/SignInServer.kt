package stub.passport

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the sign-in library's backend (a sign-in service, not rebuilt): a plain HTTP server
 * on loopback, on a port the system picks, whose [url] the run or test hands the library as its
 * backend url. It knows no account: a request carrying a credential (an Authorization header, or a
 * token, password, code or secret parameter) is refused, any other is told that no account is
 * signed in; both as the backend's error body.
 */
class SignInServer : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The paths of the requests received, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    val url: String get() = "http://${server.address.hostString}:${server.address.port}"

    init {
        server.createContext("/") { exchange -> answer(exchange) }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        requests += exchange.requestURI.path
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val names = (listOfNotNull(exchange.requestURI.rawQuery) + body).flatMap { it.split('&') }
            .map { URLDecoder.decode(it.substringBefore('='), "UTF-8") }
        val credential = exchange.requestHeaders.containsKey("Authorization") ||
            names.any { name -> CREDENTIALS.any { name.contains(it) } }
        val error = if (credential) "credentials.refused" else "account.not_signed_in"
        val answer = """{"status":"error","errors":["$error"]}""".toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, answer.size.toLong())
        exchange.responseBody.use { it.write(answer) }
    }

    override fun close() = server.stop(0)

    private companion object {
        val CREDENTIALS = listOf("token", "password", "code", "secret")
    }
}
