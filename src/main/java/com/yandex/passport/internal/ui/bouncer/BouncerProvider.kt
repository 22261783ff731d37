/*
 * Supplies one of three values from one source provider, chosen by index. Index 0 passes the login
 * theme to d8.a_2.f0, index 1 returns the source as a BouncerRenderer, and any other index builds
 * SlothWebViewSettings from the login headers.
 */
package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings
import dagger.internal.Provider

internal class BouncerProvider(
    private val dependencies: BouncerDependencies,
    private val source: Provider<*>,
    private val index: Int,
) : Provider<Any> {

    override fun get(): Any {
        return when (index) {
            0 -> d8.a_2.f0((source.get() as LoginProperties).theme)
            1 -> source.get() as BouncerRenderer
            else -> SlothWebViewSettings((source.get() as LoginProperties).headersMap)
        }
    }
}
