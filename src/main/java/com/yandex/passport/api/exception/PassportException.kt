package com.yandex.passport.api.exception

/**
 * Common exception type for all passport-related checked exceptions.
 */
abstract class PassportException: Exception {
    /**
     * These extend Exception, not RuntimeException, so Java callers must catch or declare them.
     */
    constructor(): super()
    constructor(message: String): super(message)
    // The Int only selects this overload and has no effect on the exception.
    constructor(message: String, kind: Int): super(message)
    constructor(throwable: Throwable): super(throwable)
    constructor(message: String, throwable: Throwable): super(message, throwable)
}
