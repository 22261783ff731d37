package com.yandex.passport.internal.ui.sloth.ebs

/** The kind of failure that the biometric verification reports ([EbsReducer.mapError]). */
enum class EbsErrorType {
    IOEXCEPTION,
    JSON_EXCEPTION,
    SERIALIZATION_EXCEPTION,
    INVALID_TOKEN,
    BACKEND_ERROR_EXCEPTION,
    FAILED_RESPONSE_EXCEPTION,
    UNKNOWN,
}
