package N5

/**
 * Stand-in for the credentials library's error (R8's name; the library is not served): a failure of
 * the system's credential manager, with its message and cause.
 */
class a_2(message: String, cause: Throwable?) : Exception(message, cause)
