// The data transport library's request sender (its CCT backend: a gzipped JSON POST and the
// parsed answer) that R8 merged into FunctionAdapter. The library keeps it; nothing in the program
// calls it, so this stays out of the build (README, "Files out of the build").
package app.settings

import android.util.Log
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

internal class CctRequestSender(@JvmField val target: Any?) {
    // Posts the gzipped request body and turns the HTTP answer into a response.
    @Throws(IOException::class)
    fun sendRequest(o: Any?): R4.c_2 {
        // Casts throw ClassCastException unless o is an R4.b_2 and target is an R4.d_2.
        val request = o as R4.b_2
        val backend = target as R4.d_2
        val url = request.a
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            String.format("Making request to: %s", url)
        }
        val connection = request.a.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms (30 s), while the read timeout comes from
        // backend.g.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g
        connection.doOutput = true
        // Redirects are not followed, so 301, 302 and 307 reach the caller with their Location.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.c
        // The key header is sent only when request.c is non-null.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Closing the gzip stream writes its trailer, so the body is complete before
            // responseCode is read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.a
                    val body = request.b
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.c as n7.d_2
                    val jsonWriter = n7.e_2(writer, config.a, config.b, config.c, config.d)
                    jsonWriter.i(body)
                    jsonWriter.k()
                    jsonWriter.b.flush()
                }
            }
        } catch (e: ConnectException) {
            // Failing to connect or resolve the host is reported as status 500 with no wait, not
            // thrown.
            r8.e_2.v("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return R4.c_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            r8.e_2.v("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return R4.c_2(500, null, 0L)
        } catch (e: l7.b_2) {
            // These clauses come after the connect ones, so only ConnectException and
            // UnknownHostException give 500; any other write failure gives 400.
            r8.e_2.v("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return R4.c_2(400, null, 0L)
        } catch (e: IOException) {
            r8.e_2.v("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return R4.c_2(400, null, 0L)
        }
        val responseCode = connection.responseCode
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            String.format("Status Code: %d", responseCode)
        }
        r8.e_2.r("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        r8.e_2.r("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Redirect codes skip the body and go straight to the Location handling below.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                // Any other non-200 code returns with no redirect URL and a wait of 0.
                return R4.c_2(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // Field a of the parsed body becomes the third value of the response.
                    val nextRequestWait = S4.m_2.a(BufferedReader(InputStreamReader(it))).a
                    return R4.c_2(responseCode, null, nextRequestWait)
                }
            }
        }
        val location = connection.getHeaderField("Location")
        // A redirect without a Location header throws here instead of returning a response.
        return R4.c_2(responseCode, URL(location), 0L)
    }
}
