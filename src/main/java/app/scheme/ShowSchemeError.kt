package app.scheme

import kotlinx.coroutines.flow.Flow

/** The scheme's error events (DispatchTask 15; name a guess, nothing makes one yet). */
interface ShowSchemeError {
    val events: Flow<Any?>
}
