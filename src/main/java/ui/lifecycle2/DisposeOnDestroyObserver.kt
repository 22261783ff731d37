package ui.lifecycle2

import androidx.lifecycle.Lifecycle
import disposal.CompletableMapper
import streams.ConfigSink

/**
 * Передаёт события жизненного цикла в [ConfigSink]
 * и на ON_DESTROY диспоузит его подписку.
 */
internal class DisposeOnDestroyObserver(
        private val disposable: ConfigSink,
) : LifecycleAwareBase() {

    override fun onStateChanged(event: Lifecycle.Event) {
        // Every event, ON_DESTROY included, reaches the sink before any disposal.
        disposable.dispatch(event)
        // The isDisposed check stops a repeated ON_DESTROY from disposing twice.
        if (event == Lifecycle.Event.ON_DESTROY && !disposable.isDisposed) {
            try {
                disposable.subscription.dispose()
            } finally {
                // Runs even if disposing the subscription throws.
                CompletableMapper.dispose(disposable)
            }
        }
    }
}
