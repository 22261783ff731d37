package cleanup

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver
import io.reactivex.functions.Cancellable

/**
 * The cancellation of a lifecycle-bound stream; [kind] picks what it undoes. Kind 14 (the only one
 * the program makes) takes [observer] off the [owner] lifecycle; 5 and 6 (a composed effect's end,
 * app.lambdas.SwitchLambda 7 and 9) take it off the lifecycle of the [owner] lifecycle owner.
 */
class ObserverRemoval(val owner: Any, val kind: Int, val observer: Any) : Cancellable, DisposableEffectResult {

    override fun dispose() = cancel()

    override fun cancel() {
        when (kind) {
            14 -> (owner as Lifecycle).removeObserver(observer as LifecycleObserver)
            5, 6 -> (owner as LifecycleOwner).lifecycle.removeObserver(observer as LifecycleObserver)
        }
    }
}
