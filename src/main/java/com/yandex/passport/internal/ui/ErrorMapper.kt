package com.yandex.passport.internal.ui

import com.yandex.passport.internal.usecase.ui.toErrorWithCause

/**
 * The domik's legacy interactions' error mapper: a failure as the error their screens show
 * (`interaction/SmsVerifyTask` puts it in the interaction's ui state).
 */
open class ErrorMapper {
    fun map(throwable: Throwable): ErrorWithCause = throwable.toErrorWithCause()

    /** The same as [map] (`ExternalAuthLambda`). */
    fun toError(throwable: Throwable): ErrorWithCause = map(throwable)
}
