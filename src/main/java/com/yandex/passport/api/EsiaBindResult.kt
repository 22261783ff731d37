package com.yandex.passport.api

import com.yandex.passport.api.exception.PassportException

/** What binding the user's ESIA account ended in, as the biometric screen's launcher hands it back. */
sealed interface EsiaBindResult

/** The ESIA account is bound. */
object EsiaBindSuccess : EsiaBindResult

/** Binding failed, with the library's exception where one was raised. */
data class EsiaBindError(val exception: PassportException?) : EsiaBindResult
