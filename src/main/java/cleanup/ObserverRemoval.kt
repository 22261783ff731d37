package cleanup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import io.reactivex.functions.Cancellable

/**
 * The cancellation of a lifecycle-bound stream; [kind] picks what it undoes. Kind 14 (the only one
 * the program makes) takes [observer] off the [owner] lifecycle.
 */
class ObserverRemoval(val owner: Any, val kind: Int, val observer: Any) : Cancellable {

    override fun cancel() {
        when (kind) {
            14 -> (owner as Lifecycle).removeObserver(observer as LifecycleObserver)
        }
    }
}
