/*
 * Carries the values of one authorization request: the chosen account, client, response type,
 * caller details and state.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Uid

internal data class AuthorizationParams(
    val selectedUid: Uid,
    val clientId: String,
    val responseType: String,
    val forceConfirm: Boolean,
    val callerAppId: String?,
    val fingerprint: String?,
    val state: String,
)
