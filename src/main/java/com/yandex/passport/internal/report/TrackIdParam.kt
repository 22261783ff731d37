package com.yandex.passport.internal.report

/** A report param: the track id of a sign-in flow (kind 14 takes it from a url's query). */
class TrackIdParam @JvmOverloads constructor(private val trackId: String?, @Suppress("UNUSED_PARAMETER") kind: Int = 0) : ReportParam {
    override fun isEnabled(): Boolean = true

    override fun getName(): String = "track_id"

    override fun getValue(): String = trackId.toString()
}
