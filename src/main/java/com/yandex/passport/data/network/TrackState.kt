package com.yandex.passport.data.network

import android.os.Parcelable

/** The state of a track that a TrackResult reports: processing or confirmed. */
sealed class TrackState : Parcelable
