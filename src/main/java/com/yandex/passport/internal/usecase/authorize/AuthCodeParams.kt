package com.yandex.passport.internal.usecase.authorize

import converters.coreEnvironment

/**
 * Authorization parameters for an authorization code (`GetMasterTokenByCodeUseCase`): the code,
 * the OAuth client that asked for it (none: the host's client of the code's environment) and the
 * web session the code came with. The environment is the code's; the timestamp is the caller's
 * location id.
 */
internal data class AuthCodeParams(
    val authCode: com.yandex.passport.internal.entities.Code,
    val credentials: com.yandex.passport.internal.credentials.CredentialsProvider?,
    val sessionId: kotlin.String?,
    val locationId: kotlin.Long = 0L
) : com.yandex.passport.internal.usecase.authorize.AuthorizeParams2 {
    override val environment: com.yandex.passport.common.core.Environment get() = authCode.environment.coreEnvironment

    override val timestamp: kotlin.Long get() = locationId

    override val analyticsHelper: com.yandex.passport.internal.analytics.AnalyticsFromValue
        get() = com.yandex.passport.internal.analytics.AnalyticsFromValue.AUTHORIZE_BY_CODE
}
