package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue

/**
 * Type of the params that AccountContinuation keeps for AuthorizeUseCase.
 */
interface AuthorizeParams2 {
    val analyticsHelper: AnalyticsFromValue

    val environment: Environment

    val timestamp: Long
}
