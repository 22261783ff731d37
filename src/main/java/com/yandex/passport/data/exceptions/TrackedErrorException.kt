/*
 * Final exception for an error string paired with a required track id.
 */
package com.yandex.passport.data.exceptions

class TrackedErrorException(error: String, trackId: String) : ErrorWithTrackException(error, trackId)
