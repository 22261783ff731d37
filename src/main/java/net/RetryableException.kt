package net

/** A failure worth trying again later (a network or service that did not answer yet). */
class RetryableException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
