package app.executors

import dagger.internal.Provider
import focus.SchemeFocusRectUseCase

/**
 * Two of the activity graph's providers that need nothing; its DoubleCheck keeps one of each per
 * activity. [second] is the cards' focus rects over the scheme (read by the screens as
 * `mainExecutor`). Nothing reads [first] (`ioExecutor`) and no file says what it makes, so none is
 * made: its DoubleCheck never asks.
 */
object ExecutorProviders {
    @JvmField
    val first: Provider<Any> = Provider { throw UnsupportedOperationException("ioExecutor: its object is found nowhere") }

    @JvmField
    val second: Provider<SchemeFocusRectUseCase> = Provider { SchemeFocusRectUseCase() }
}
