package app.scheme

import kotlinx.coroutines.flow.Flow

/** Written (issue 39): the scheme's error events (DispatchTask 15; name a guess, nothing makes one yet). */
interface ShowSchemeError {
    val events: Flow<Any?>
}
