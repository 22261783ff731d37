package com.bumptech.glide

import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.api.exception.PassportException
import com.yandex.passport.api.exception.WrappedException
import java.io.IOException
import com.yandex.passport.data.exceptions.PassportException as BackendRefusal

/**
 * Turns a failure of the library's work into the exception the host gets from a method: one of the
 * API's own exceptions passes as it is; the server's refusal becomes [invalidCredentials], else
 * [failedResponse]; an I/O error [ioError], else a [WrappedException]; anything else [otherError],
 * else an [ApiFailureException] with its message (and the [trackId] it happened on).
 */
class ExceptionMapper {

    fun map(
        throwable: Throwable,
        trackId: String? = null,
        failedResponse: Throwable? = null,
        invalidCredentials: Throwable? = null,
        ioError: Throwable? = null,
        otherError: Throwable? = null,
    ): Throwable = when (throwable) {
        is PassportException -> throwable
        is BackendRefusal -> invalidCredentials ?: failedResponse ?: otherError ?: failure(throwable, trackId)
        is IOException -> ioError ?: WrappedException(throwable)
        else -> otherError ?: failure(throwable, trackId)
    }

    private fun failure(throwable: Throwable, trackId: String?): Throwable =
        ApiFailureException(if (trackId == null) throwable.message ?: "" else "${throwable.message} (track $trackId)", throwable)
}
