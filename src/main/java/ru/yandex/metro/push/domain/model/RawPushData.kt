package ru.yandex.metro.push.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import localization.LocalizedString

/**
 * Both fields are nullable, so a push without url-scheme or action still parses. Moshi reads each
 * class with its JsonAdapter beside it (RawPushDataJsonAdapter, RawPushData_ActionJsonAdapter, ...).
 */
@JsonClass(generateAdapter = true)
data class RawPushData(
    @Json(name = "url-scheme") val schemeUrl: String?,
    val action: Action?
) {
    @JsonClass(generateAdapter = true)
    data class Action(
        val type: String,
        val payload: Payload?
    )

    @JsonClass(generateAdapter = true)
    data class Payload(
        val title: LocalizedString?,
        val description: LocalizedString?,
        val source: Source?
    )

    @JsonClass(generateAdapter = true)
    data class Source(
        val title: LocalizedString,
        @Json(name = "web-url") val webUrl: String
    )
}
