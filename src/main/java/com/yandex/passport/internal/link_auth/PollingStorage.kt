package com.yandex.passport.internal.link_auth

import com.yandex.passport.data.network.TrackState
import java.util.concurrent.ConcurrentHashMap

/**
 * The last state that the backend gave for each polled track, kept while the library's process
 * lives (`PollingTrackPerformer` hands it to each poll).
 */
class PollingStorage {

    private val states = ConcurrentHashMap<String, TrackState>()

    fun save(trackId: String, state: TrackState) {
        states[trackId] = state
    }

    fun lastState(trackId: String): TrackState? = states[trackId]
}
