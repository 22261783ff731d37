/*
 * Bundles a track's password sign-in, keeping the password out of its printed form.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue

/** A sign-in by login and password on a track ([AuthorizeByPasswordUseCase]). */
internal data class AuthorizeRequest(
    val environment: Environment,
    val trackId: String,
    val login: String,
    val password: String,
    val analyticsHelper: AnalyticsFromValue,
) {
    /**
     * Overrides the generated toString, which would print the password; the other fields show as
     * they are.
     */
    override fun toString(): String =
        "Params(environment=$environment, trackId=$trackId, login=$login, password=***, analyticsHelper=$analyticsHelper)"
}
