package com.yandex.passport.common.ui.lang

import java.util.Locale

/**
 * The locale the library's screens and requests speak (the sign-in screens' components hand it out);
 * `internal/UiLanguageProvider` is the library's one.
 */
interface UiLanguageProvider {
    fun getLocale(): Locale

    /** The language of [getLocale], as the url and upgrade requests send it. */
    fun getUiLanguage(): String

    /** [getLocale] and [getUiLanguage] under the names the url performers read. */
    fun get(): Locale = getLocale()

    val language: String
        get() = getUiLanguage()
}
