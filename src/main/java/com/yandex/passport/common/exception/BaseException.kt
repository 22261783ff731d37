package com.yandex.passport.common.exception

/** The base of the library's own failures (backend errors, tracked errors), with their message. */
open class BaseException(message: String?) : Exception(message)
