/*
 * Maps a locale to a domain suffix from a fixed table, with "ru" for every language not listed.
 */
package com.yandex.passport.internal.common

import java.util.Locale

object LocaleDomainMapper {
    @JvmStatic
    fun getDomainByLocale(locale: Locale): String {
        // Country and variant are ignored, so "uk_RU" still yields "ua".
        return when (locale.language) {
            "ru" -> "ru"
            "uk" -> "ua"
            "be" -> "by"
            "kk" -> "kz"
            "tr" -> "com.tr"
            "et" -> "ee"
            "fi" -> "fi"
            "lv" -> "lv"
            "lt" -> "lt"
            "pl" -> "pl"
            "hy" -> "ru"
            "ka" -> "ru"
            else -> "ru"
        }
    }
}
