package app.scheme

import startup.StartupConfigPair

/**
 * What the start-up config and the scheme's error events are mapped to (DispatchTask 15-16,
 * SchemeStateMapper 0/1; names guesses, nothing makes one yet).
 */
interface SchemeTarget {
    fun onStartupConfig(config: StartupConfigPair): Any?

    fun onSchemeError(event: Any?): Any?
}
