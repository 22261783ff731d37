package common

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * R8-merged source chosen by [kind]. Kind 11: each lifecycle event of the activity [target]
 * (create ... destroy), while subscribed.
 */
class ActivityEventSource(private val kind: Int, private val target: Any) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val lifecycle = (target as LifecycleOwner).lifecycle
        val observer = LifecycleEventObserver { _, event -> emitter.onNext(event) }
        lifecycle.addObserver(observer)
        emitter.setCancellable { lifecycle.removeObserver(observer) }
    }
}
