package com.yandex.passport.api.exception

/** A failure of the library's own work (an I/O error, for one) handed to the host as it came. */
class WrappedException(cause: Throwable) : PassportException(cause)
