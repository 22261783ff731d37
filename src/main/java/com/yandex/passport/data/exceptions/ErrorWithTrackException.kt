/*
 * Open subclass of the track-id exception whose track id must be non-null.
 */
package com.yandex.passport.data.exceptions

open class ErrorWithTrackException(error: String, trackId: String) : ErrorWithTrackIdException(error, trackId)
