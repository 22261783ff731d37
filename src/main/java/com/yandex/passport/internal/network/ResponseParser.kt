package com.yandex.passport.internal.network

import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.internal.report.ClientTokenEvent
import com.yandex.passport.internal.report.ReportEvent
import com.yandex.passport.internal.report.ReportEventBase
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.network.response.ResponseError
import com.yandex.passport.internal.network.response.ResponseGroup
import m4.PassportUtils
import okhttp3.Response
import org.json.JSONObject

/**
 * The reader of the backend's answers that the sign-in requests' parsers
 * (`app/bindings/ReceiverDispatcher` 17-26, R8's bound references) call: the body as text or JSON, its
 * errors, and the reporter that a token answer's parser (18) reports through.
 */
internal class ResponseParser(val reporter: PlaceReporter) {

    companion object {
        /** The answer's whole body as text. */
        @JvmStatic
        fun readBody(response: Response): String = PassportUtils.readBodyString(response)

        /** The answer's body as JSON. */
        @JvmStatic
        fun parseResponse(response: Response): JSONObject = JSONObject(readBody(response))

        /** The answer's single error (its "error" field, as OAuth answers give it), or null. */
        @JvmStatic
        fun extractError(body: JSONObject): String? = body.optString("error").takeIf { it.isNotEmpty() }

        /**
         * Logs [error]; an invalid token (the backend's "oauth_token.invalid", as `BackendClient` reads
         * it) fails the call at once (a guess: the parsers go on to their own errors otherwise).
         */
        @JvmStatic
        fun reportError(error: String) {
            if (Logger2.isEnabled()) {
                Logger2.log(LogLevel2.DEBUG, null, "backend error: $error")
            }
            if (error.contains("oauth_token.invalid")) throw InvalidTokenException(error)
        }

        /** The answer's errors: its "errors" list, else its single [extractError]; null with none. */
        @JvmStatic
        fun getErrors(body: JSONObject): MutableList<String>? {
            val array = body.optJSONArray("errors")
            if (array != null) return MutableList(array.length()) { array.getString(it) }
            return extractError(body)?.let { mutableListOf(it) }
        }

        /** Fails with the answer's first error, if it has any ([reportError] first). */
        @JvmStatic
        fun checkErrors(body: JSONObject) {
            val errors = getErrors(body) ?: return
            if (errors.isEmpty()) return
            reportError(errors[0])
            throw com.yandex.passport.data.exceptions.PassportException(errors[0])
        }

        /**
         * A permissions page's scopes: each group's title (its key) with its permissions (title and
         * id, the shape `BackendClient`'s groups read; a guess).
         */
        @JvmStatic
        fun parseScopes(scopes: JSONObject): ArrayList<ResponseGroup> {
            val groups = ArrayList<ResponseGroup>()
            for (title in scopes.keys()) {
                val permissions = scopes.optJSONArray(title) ?: continue
                val items = ArrayList<ResponseError>()
                for (i in 0 until permissions.length()) {
                    val permission = permissions.getJSONObject(i)
                    items += ResponseError(permission.optString("title"), permission.getString("id"))
                }
                groups += ResponseGroup(title, items)
            }
            return groups
        }
    }
}

/** The token answer's uid (`ReceiverDispatcher` 18): "client_token.uid" (the event's name a guess). */
internal val ReportEvent.uid: ReportEventBase
    get() = TokenUidEvent

private object TokenUidEvent : ReportEventBase(ClientTokenEvent.instance, "uid")
