package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/**
 * One badge of the badges answer ([BadgesResult.badgesSpecification]), as `internal.badges.BadgesLoader`
 * localizes it: its id, titles by language and, by language, the two values it shows.
 */
@Serializable
data class Badge(
    val id: String,
    val titles: Map<String, String> = emptyMap(),
    val translations: Map<String, Translation> = emptyMap(),
) {
    /** A badge's two values in one language. */
    @Serializable
    data class Translation(val primary: String = "", val secondary: String = "")
}
