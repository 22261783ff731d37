package com.yandex.passport.api.exception

/**
 * The kind of a failed link sign-in that `LinkAuthException` carries (its message is the constant's
 * name). Nothing names a constant or makes the exception, so none is written here.
 */
enum class ErrorType
