package com.yandex.passport.common.exception

/** No client token is stored for the account and client asked for. */
class TokenNotFoundException(message: String? = null) : BaseException(message)
