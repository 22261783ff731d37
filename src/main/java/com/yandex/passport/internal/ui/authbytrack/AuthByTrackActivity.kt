package com.yandex.passport.internal.ui.authbytrack

import androidx.appcompat.app.AppCompatActivity
import com.yandex.passport.internal.entities.TrackId

/**
 * The screen that signs in by a track another device handed over (a QR sign-in): its [viewModel]
 * authorizes the [trackId]; a cancel is reported ([reporter]) and the screen finishes (its accept
 * dialog's buttons, `AuthByTrackClickListener`, read it). Its own layout and
 * start are not here; nothing opens it yet.
 */
class AuthByTrackActivity : AppCompatActivity() {

    internal lateinit var viewModel: AuthByTrackViewModel

    internal lateinit var trackId: TrackId

    internal val reporter = AuthByTrackReporter()

    companion object {
        /** Read where its view model is made (`AuthByTrackCallable` 0), as R8 left the class's init. */
        const val INIT_MARKER = 0
    }
}

/** The track sign-in's reports; a cancel goes to the library's log. */
internal class AuthByTrackReporter {

    fun reportCancelled(trackId: TrackId) {
        com.yandex.passport.common.logger.Logger2.log(
            com.yandex.passport.common.logger.LogLevel2.DEBUG, null, "auth by track cancelled: ${trackId.value}",
        )
    }
}
