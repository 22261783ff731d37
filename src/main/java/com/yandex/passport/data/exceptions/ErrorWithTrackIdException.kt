/*
 * Base exception that pairs an error string, used as its message, with an optional track id fixed
 * at construction.
 */
package com.yandex.passport.data.exceptions

import com.yandex.passport.common.exception.BaseException

open class ErrorWithTrackIdException : BaseException {

    val trackId: String?

    constructor(error: String, trackId: String?) : super(error) {
        this.trackId = trackId
    }
}
