package com.yandex.passport.internal

import com.yandex.passport.common.ui.lang.UiLanguageProvider

/** Written (no file holds it; the backend clients are given it, `SamlSsoViewModel` reads [uiLanguage]): the library's ui language. */
class ContextUtils(private val languages: UiLanguageProvider) {

    val uiLanguage: String get() = languages.getUiLanguage()
}
