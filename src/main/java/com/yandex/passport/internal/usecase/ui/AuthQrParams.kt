package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Uid

/** The account chosen on the web sign-in's page and that page's url, to return to with its QR code. */
internal data class AuthQrParams(val selectedUid: Uid, val slothUrl: String)
