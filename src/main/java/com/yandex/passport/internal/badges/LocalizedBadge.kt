package com.yandex.passport.internal.badges

import java.util.Locale

internal class LocalizedBadge(
    val id: String,
    val titles: Map<String, String>,
    val primaryValues: Map<String, String>,
    val secondaryValues: Map<String, String>
) {
    /** The badge's icon urls by language for the light theme (the badges answer's primary values; guess) and the dark one. */
    val lightIconUrls: Map<String, String> get() = primaryValues
    val darkIconUrls: Map<String, String> get() = secondaryValues

    companion object {

        /**
         * Falls back from the requested language to English, then to any entry, and finally to an
         * empty string.
         */
        internal fun localize(code: String, values: Map<String, String>): String {
            return values[code]
                ?: values[Locale.ENGLISH.language]
                ?: values.values.firstOrNull()
                ?: ""
        }

        internal fun getCurrentTitle(badge: LocalizedBadge): String {
            return localize(
                Locale.getDefault().language,
                badge.titles
            )
        }
    }
}
