package com.yandex.passport.api.exception

/** No client token can be had for the account (a lite or child account, or a refused request). */
class ClientTokenException : PassportException()
