package app.util2

import com.yandex.metrokit.scheme_manager.Error
import com.yandex.metrokit.scheme_manager.ErrorSource
import metroerrors.LocalFailure
import metroerrors.NetworkFailure

/** A scheme manager's error as the exception that its session's stream fails with. */
fun Error.toException(): Exception {
    // The filesystem and client sources both become LocalFailure, told apart only by the
    // second argument. Unknown sources become a plain RuntimeException carrying both
    // source and message.
    return when (source) {
        ErrorSource.NETWORK -> NetworkFailure(message)
        ErrorSource.FILESYSTEM -> LocalFailure(message, 1)
        ErrorSource.CLIENT -> LocalFailure(message, 0)
        else -> RuntimeException("Unknown MetroKit error: [" + source + "] " + message)
    }
}
