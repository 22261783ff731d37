package app.main

import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The app graph's providers that need nothing: the application-wide coroutine scope (the graph's
 * scopeProvider; its DoubleCheck keeps one scope for the process, on the main dispatcher).
 */
object MainProviders {
    @JvmField
    val first: Provider<CoroutineScope> = Provider { MainScope() }
}
