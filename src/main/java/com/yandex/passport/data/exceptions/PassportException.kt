/*
 * Open base exception built from a message, with a second constructor that also takes a nullable
 * message and an integer.
 */
package com.yandex.passport.data.exceptions

import com.yandex.passport.common.exception.BaseException

open class PassportException : BaseException {

    constructor(message: String) : super(message)

    constructor(message: String?, flags: Int) : super(message)
}
