package com.yandex.passport.sloth.dependencies

import com.yandex.passport.common.core.AuthorizationContext
import com.yandex.passport.common.core.Uid
import java.util.Locale

/** The host's urls for the web sign-in's pages (the sign-in screen's url provider). */
interface JsDependencies {

    /** A url that signs [uid]'s account in to the web pages and then opens [slothUrl]. */
    suspend fun authorizationUrl(
        uid: Uid?,
        locale: Locale,
        slothUrl: String,
        authorizationContext: AuthorizationContext?,
    ): Result<String>
}
