package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.base.UiState
import com.yandex.passport.internal.ui.domik.AuthBySmsTrack
import java.io.Closeable

/**
 * A screen's client of an environment, attached once at a time (the one before closed), its sms
 * track's answer handed on, closed when the screen leaves (the frames `AttachContinuation`,
 * `ClientContinuation` and `CloseContinuation` re-enter its attach/connect/disconnect, keeping what
 * each names). Nothing makes it yet: guesses.
 */
internal class ClientUseCase {
    private var client: Closeable? = null

    /** Attaches the params' client (closing the one before); the environment it talks to comes back. */
    @JvmName("attach")
    suspend fun attach(params: AttachParams): Result<Environment> = runCatching {
        disconnect(null)
        client = params.client
        params.environment
    }

    /** The sms track's answer to [onResult], with the error where the request failed. */
    suspend fun connect(track: AuthBySmsTrack, onResult: (AuthBySmsTrack, ErrorWithCause?) -> Unit, error: ErrorWithCause?) {
        onResult(track, error)
    }

    /** Closes the attached client (the screen's [uiState] request goes with it); false where none was. */
    suspend fun disconnect(uiState: UiState?): Boolean {
        val closeable = client ?: return false
        client = null
        closeable.use { }
        return true
    }
}

/** What [ClientUseCase.attach] takes: the environment and the client that talks to it. */
internal data class AttachParams(val environment: Environment, val client: Closeable)
