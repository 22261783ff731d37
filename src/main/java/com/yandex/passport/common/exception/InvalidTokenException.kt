package com.yandex.passport.common.exception

/** The account's token that a request was made with is no longer valid. */
class InvalidTokenException(message: String? = null) : BaseException(message)
