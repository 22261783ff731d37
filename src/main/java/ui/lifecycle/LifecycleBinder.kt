package ui.lifecycle

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Written (FunctionRefDispatcher 3's reference "bind"): binds its observer to the lifecycle of the owner it is handed. */
class LifecycleBinder(private val observer: LifecycleObserver) {
    fun bind(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(observer)
    }
}
