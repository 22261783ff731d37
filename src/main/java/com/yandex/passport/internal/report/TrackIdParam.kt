package com.yandex.passport.internal.report

/** A report param: the track id of a sign-in flow (kind 14 takes it from a url's query). */
class TrackIdParam @JvmOverloads constructor(trackId: String?, @Suppress("UNUSED_PARAMETER") kind: Int = 0) :
    KeyValueParam("track_id", trackId.toString())
