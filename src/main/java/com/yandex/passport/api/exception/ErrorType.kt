package com.yandex.passport.api.exception

/**
 * Written (in no file): the kind of a failed link sign-in that `LinkAuthException` carries (its
 * message is the constant's name). No file names a constant or makes the exception, so none is
 * written here.
 */
enum class ErrorType
