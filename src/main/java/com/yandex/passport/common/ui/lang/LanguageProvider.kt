package com.yandex.passport.common.ui.lang

import java.util.Locale

/**
 * The screens' language, the device's (the merged factory `com/yandex/passport/data/network/DependencyFactory`
 * takes it from its graph, `push/ProviderFactory` 1 hands it to the web sign-in's host holder as its UI
 * language).
 */
class LanguageProvider : UiLanguageProvider {
    override fun getLocale(): Locale = Locale.getDefault()

    override fun getUiLanguage(): String = getLocale().language
}
