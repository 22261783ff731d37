/*
 * Holds the host and Uid that WebAmReportUseCase uses to fetch a cookie.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Uid

data class Params(
    val host: String,
    val uid: Uid
)
