/*
 * Pairs an account response with its environment and analytics source, plus an optional account
 * name that defaults to null.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.network.response.AccountBundle

internal data class AuthResultParams(
    val environment: Environment,
    val result: AccountBundle,
    val overriddenAccountName: String? = null,
    val analyticsFromValue: AnalyticsFromValue
)
