package lifecycleobserver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.ObservableEmitter

/** Emits each lifecycle event of the owner it observes into [emitter]. */
class EmitterLifecycleObserver(private val emitter: ObservableEmitter<Any>) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        emitter.onNext(event)
    }
}
