/*
 * A parcelable, stateless TrackState singleton for the processing state.
 */
package com.yandex.passport.data.network

import kotlinx.parcelize.Parcelize

@Parcelize
object ProcessingState : TrackState()
