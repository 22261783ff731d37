package com.yandex.passport.internal.usecase.authorize

import converters.coreEnvironment

/**
 * Authorization parameters for an authorization code (`GetMasterTokenByCodeUseCase`; the API's
 * performer names them AuthorizeByCodeParams): the code, the OAuth client that asked for it (none:
 * the host's client of the code's environment), the web session the code came with, and what the
 * caller passes on of its own request (its intent and sign-in SDK params, none from the API). The
 * environment is the code's; the timestamp is the caller's location id.
 */
internal data class AuthCodeParams(
    val authCode: com.yandex.passport.internal.entities.Code,
    val credentials: com.yandex.passport.internal.credentials.CredentialsProvider?,
    val sessionId: kotlin.String? = null,
    val locationId: kotlin.Long = 0L,
    val authorizationIntent: kotlin.Any? = null,
    val analyticsFrom: com.yandex.passport.internal.analytics.AnalyticsFromValue =
        com.yandex.passport.internal.analytics.AnalyticsFromValue.AUTHORIZE_BY_CODE,
    val authorizationSdkParams: kotlin.Any? = null,
) : com.yandex.passport.internal.usecase.authorize.AuthorizeParams2 {
    override val environment: com.yandex.passport.common.core.Environment get() = authCode.environment.coreEnvironment

    override val timestamp: kotlin.Long get() = locationId

    override val analyticsHelper: com.yandex.passport.internal.analytics.AnalyticsFromValue
        get() = analyticsFrom
}

internal typealias AuthorizeByCodeParams = AuthCodeParams
