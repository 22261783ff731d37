package com.yandex.passport.common.exception

/** A failure that trying again can't mend: a retrying use case (`internal.usecase.ui.RetryableAction`) gives up on it. */
open class NonRetryableException(message: String?) : BaseException(message)
