package app.dispatch

import com.yandex.passport.internal.ui.ErrorWithCause

/** The error step of an SMS sign-in's params (`usecase/ui/AuthTrackParams.onError`). */
fun interface ErrorCallback {
    operator fun invoke(error: ErrorWithCause)
}
