package com.yandex.passport.internal.network.client

import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.internal.entities.PersonProfile
import okhttp3.Response
import org.json.JSONObject

/**
 * An account's profile from the backend's answer; an answer without status "ok" fails with its errors
 * (`PersonProfilePerformer2` parses the account bundle with it). The field names are this build's.
 */
object ClientResponseParser : (Response) -> PersonProfile {

    override fun invoke(response: Response): PersonProfile {
        val json = JSONObject(response.body?.string() ?: "{}")
        if (json.optString("status") != "ok") throw ApiFailureException(json.optString("errors", "status is not ok"))
        val names = json.optJSONArray("display_names")?.let { array -> ArrayList((0 until array.length()).map { array.getString(it) }) }
        return PersonProfile(
            json.optString("display_name").ifEmpty { null }, json.optString("firstname").ifEmpty { null },
            json.optString("lastname").ifEmpty { null }, json.optString("birthday").ifEmpty { null }, null, names,
        )
    }
}
