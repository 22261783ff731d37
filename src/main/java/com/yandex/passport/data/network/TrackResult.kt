/*
 * A parcelable pair of a track id and its TrackState.
 */
package com.yandex.passport.data.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackResult(
    val trackId: String,
    val state: TrackState
) : Parcelable {
    /**
     * Prints under the name Result rather than TrackResult.
     */
    override fun toString() = "Result(trackId=$trackId, state=$state)"
}
