/*
 * Gathers many kinds of API failure into one exception type, with each constructor turning its
 * input into the message it passes up.
 */
package com.yandex.passport.api.exception

import com.yandex.passport.api.impl.Environment
import com.yandex.passport.common.core.Uid

class ApiFailureException : PassportException {
    constructor(message: String, throwable: Throwable) : super(message, throwable)
    constructor(message: String) : super(message, 0)
    constructor(message: String, kind: Int, variant: Int) : super(message)
    constructor(throwable: Throwable) : super(throwable)
    internal constructor(message: String, domikApiLevel: Int) : super(
        when (domikApiLevel) {
            // Only levels 8, 12 and 17 keep the action name as the message; any other level, such
            // as 5, gets the deprecated-api wording.
            8, 12, 17 -> message
            else -> "Action $message is not supported on deprecated api"
        }
    )

    internal constructor(message: String, flowErrorCodes: List<*>) : super(
        message, 0
    )

    internal constructor(uid: Uid) : super("Account $uid does not have a master token right now, it is possible the account was signed out.")
    internal constructor(environment: Environment) : super("Credentials were not specified at properties initialization for $environment")
    internal constructor(errorType: Int) : super(
        when (errorType) {
            // Codes 13 and 6 get their own messages; every other code, including 0, falls back to
            // the missing master token text.
            13 -> "Login failed"
            6 -> "Wrong value for Service or Brand"
            else -> "This account does not have a master token right now, it is possible the account was signed out."
        },
        0
    )
}
