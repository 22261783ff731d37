package com.yandex.passport.common.exception

/** Written (no file holds it): no client token is stored for the account and client asked for. */
class TokenNotFoundException(message: String? = null) : BaseException(message)
