package com.yandex.passport.common.ui.lang

import java.util.Locale

/** The locale the library's screens and requests speak (the sign-in screens' components hand it out). */
interface UiLanguageProvider {
    fun getLocale(): Locale
}
