/*
 * Resolves the UI language and Locale from the locale configured in LocaleHelper and falls back to
 * a string resource when none is set. getUiLanguage and getLocale read both sources again on every
 * call.
 */
package com.yandex.passport.internal

import android.content.Context
import com.yandex.passport.R
import com.yandex.passport.internal.helper.LocaleHelper
import java.util.Locale

internal class UiLanguageProvider(
    internal val applicationContext: Context,
    private val localeHelper: LocaleHelper
) : com.yandex.passport.common.ui.lang.UiLanguageProvider {
    /**
     * Unlike getUiLanguage, this is evaluated once on first access and keeps that value even if
     * the configured locale changes later.
     */
    internal val languageLazy = lazy {
        localeHelper.properties.locale?.language ?: applicationContext.getString(R.string.passport_ui_language)
    }

    override fun getUiLanguage(): String =
        localeHelper.properties.locale?.language ?: applicationContext.getString(R.string.passport_ui_language)

    /** The forced locale, else the one of the library's ui language resource. */
    override fun getLocale(): Locale =
        localeHelper.properties.locale ?: Locale(applicationContext.getString(R.string.passport_ui_language))
}
