/*
 * Returns one string read from UrlRestorer on every call, chosen by selector: 0 and 4 give the
 * first locale's language, 1 and 5 the package name, and 2 and 6 the app name. 3, 7 or any other
 * value gives the login, or an empty string when it is null.
 */
package com.yandex.passport.internal.network

internal class LazyValueProvider(private val owner: UrlRestorer, private val selector: Int) : () -> String {
    override operator fun invoke(): String {
        return when (selector) {
            7 -> owner.loginHolder.getLogin().orEmpty()
            6 -> owner.appInfo.appName
            5 -> owner.appInfo.packageName
            4 -> owner.localeHelper.getFirstLocale(owner.context.resources.configuration).language
            3 -> owner.loginHolder.getLogin().orEmpty()
            2 -> owner.appInfo.appName
            1 -> owner.appInfo.packageName
            0 -> owner.localeHelper.getFirstLocale(owner.context.resources.configuration).language
            else -> owner.loginHolder.getLogin().orEmpty()
        }
    }
}
