package com.yandex.passport.internal

import android.content.Context
import com.yandex.passport.R
import com.yandex.passport.internal.helper.LocaleHelper

internal class UiLanguageProvider(
    private val applicationContext: Context,
    private val localeHelper: LocaleHelper
) {
    private val languageLazy = lazy {
        localeHelper.properties.locale?.language ?: applicationContext.getString(R.string.passport_ui_language)
    }

    /**
     * Recomputed on every call, so it follows the current locale. It falls back to the resource
     * string when no locale is set.
     */
    fun getUiLanguage(): String =
        localeHelper.properties.locale?.language ?: applicationContext.getString(R.string.passport_ui_language)
}
