/*
 * Resolves the backend host name for an environment by asking the dispatcher's URL resolver, and
 * returns a fixed default host whenever that yields nothing usable.
 */
package com.yandex.passport.data.network.core

import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import text.StringsUtils

internal class BackendUrlResolver(baseBackendUrlDispatcher: BaseBackendUrlDispatcher) {
    /**
     * Exposed as a plain JVM field, so Java callers read it directly without a getter.
     */
    @JvmField
    val baseBackendUrlDispatcher: BaseBackendUrlDispatcher

    init {
        this.baseBackendUrlDispatcher = baseBackendUrlDispatcher
    }

    /** Falls back to the default host when the resolved URL is empty or resolving fails. */
    fun resolveHost(environment: Environment): String {
        // Any exception inside this block, including a failed cast of urlResolver to
        // UrlDispatcher, yields the default host instead of propagating.
        return try {
            // The environment is rebuilt from its id before resolving, and the second element of
            // the resolver's pair is taken as the URL.
            val coreEnvironment: com.yandex.passport.common.core.Environment =
                com.yandex.passport.common.core.Environment.from(environment.id)
            val url: String = UrlHolder(
                (baseBackendUrlDispatcher.urlResolver as UrlDispatcher).resolve(coreEnvironment, null).second
            ).url
            if (!StringsUtils.isEmpty(url)) {
                url
            } else "accounts.example"
        } catch (ignored: Exception) {
            "accounts.example"
        }
    }
}
