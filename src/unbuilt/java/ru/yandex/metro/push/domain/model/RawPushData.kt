package ru.yandex.metro.push.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import titles.SourceTitle

/**
 * Both fields are nullable, so a push without url-scheme or action still parses.
 */
@JsonClass(generateAdapter = false)
data class RawPushData(
    @Json(name = "url-scheme") val schemeUrl: String?,
    val action: Action?
) {
    @JsonClass(generateAdapter = false)
    sealed class Action

    @JsonClass(generateAdapter = false)
    data class Source(
        val title: SourceTitle,
        @Json(name = "web-url") val webUrl: String
    )
}
