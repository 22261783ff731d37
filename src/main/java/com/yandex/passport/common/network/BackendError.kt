package com.yandex.passport.common.network

import kotlinx.serialization.Serializable

/** A backend error that the library tells apart by its code (`GetTrackPayloadPerformer`: too many tracks, none found). */
@Serializable
enum class BackendError {
    TOO_MANY_TRACKS,
    TRACKS_NOT_FOUND,
}
