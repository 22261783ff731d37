package com.yandex.passport.internal.report

import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.properties.PassportProperties2

/**
 * The params that the library's reports and the web sign-in's pages carry: its ui language, and the
 * link that opened the library ([linkUri], [linkSource]) while the link's screen is up (the
 * reporters, the link screen and the web sign-in's analytics name it).
 */
internal class CommonParamsProvider(
    internal val uiLanguageProvider: UiLanguageProvider,
    private val properties: PassportProperties2,
) {
    var linkUri: String? = null

    var linkSource: String? = null

    fun params(): List<ReportParam> = listOfNotNull(
        KeyValueParam("ui_language", uiLanguageProvider.getUiLanguage()),
        linkUri?.let { KeyValueParam("link_uri", it) },
        linkSource?.let { KeyValueParam("link_source", it) },
    )

    /** [params], under the name the web sign-in's analytics read them by. */
    fun getCommonParams(): List<ReportParam> = params()
}
