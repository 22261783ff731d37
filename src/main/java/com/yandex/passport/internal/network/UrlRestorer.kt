package com.yandex.passport.internal.network

import android.content.Context
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.internal.common.PassportAppInfo
import com.yandex.passport.internal.helper.LocaleHelper

/**
 * Restores a url that the web screens hand back with placeholders (`usecase.ui.RestoreUrlUseCase`,
 * `AuthorizationUrlUseCase`): each of {lang}, {app_id}, {app_name} and {login} becomes the ui
 * language, the host's package and name and the current login, read only when the url names it
 * ([LazyValueProvider]). The placeholders' spelling is this build's.
 */
internal class UrlRestorer(
    val context: Context,
    val appInfo: PassportAppInfo,
    val localeHelper: LocaleHelper.Companion,
    val loginHolder: LoginHolder,
) {
    /** The login a restored url names: the current account's. */
    fun interface LoginHolder {
        fun getLogin(): String?
    }

    /** A url of a web screen of [environment]'s backend. */
    fun restore(environment: Environment, url: String): UrlHolder = fill(url, 0)

    /** A url of the account [uidValue]'s web screen. */
    fun restoreUrl(uidValue: Long, url: String): UrlHolder = fill(url, 4)

    private fun fill(url: String, firstSelector: Int): UrlHolder =
        UrlHolder(PLACEHOLDERS.foldIndexed(url) { i, restored, placeholder ->
            if (placeholder in restored) restored.replace(placeholder, LazyValueProvider(this, firstSelector + i)()) else restored
        })

    private companion object {
        val PLACEHOLDERS = listOf("{lang}", "{app_id}", "{app_name}", "{login}")
    }
}
