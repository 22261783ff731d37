/*
 * A parcelable, stateless TrackState singleton for the confirmed state.
 */
package com.yandex.passport.data.network

import kotlinx.parcelize.Parcelize

@Parcelize
object ConfirmedState : TrackState()
