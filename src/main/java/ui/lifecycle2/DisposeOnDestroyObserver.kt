package ui.lifecycle2

import androidx.lifecycle.Lifecycle
import io.reactivex.ObservableEmitter as ConfigSink
import ru.yandex.metro.utils.android.lifecycle.FullLifecycleObserver as LifecycleAwareBase

/**
 * Передаёт события жизненного цикла в [ConfigSink]
 * и на ON_DESTROY диспоузит его подписку.
 */
internal class DisposeOnDestroyObserver(
        private val disposable: ConfigSink<Lifecycle.Event>,
) : LifecycleAwareBase() {

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        // Every event, ON_DESTROY included, reaches the sink before any disposal.
        disposable.onNext(event)
        // The isDisposed check stops a repeated ON_DESTROY from disposing twice.
        if (event == Lifecycle.Event.ON_DESTROY && !disposable.isDisposed) {
            // RxJava's emitter completes its observer, then disposes itself even if that throws
            // (R8 had inlined that onComplete here).
            disposable.onComplete()
        }
    }
}
