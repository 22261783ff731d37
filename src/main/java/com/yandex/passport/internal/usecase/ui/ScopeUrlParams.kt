package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Uid

/** An app's request for an account's scopes (the web sign-in's `SlothFullData`): its OAuth fields. */
internal data class ScopeUrlParams(
    val uid: Uid,
    val clientId: String,
    val responseType: String,
    val forceConfirm: Boolean,
    val redirectUri: String?,
    val state: String?,
    val codeChallenge: String?,
)
