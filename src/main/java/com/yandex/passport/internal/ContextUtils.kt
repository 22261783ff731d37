package com.yandex.passport.internal

import com.yandex.passport.common.ui.lang.UiLanguageProvider

/** The library's ui language (the backend clients are given it, `SamlSsoViewModel` reads [uiLanguage]). */
class ContextUtils(private val languages: UiLanguageProvider) {

    val uiLanguage: String get() = languages.getUiLanguage()
}
