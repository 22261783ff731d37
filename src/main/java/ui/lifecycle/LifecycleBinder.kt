package ui.lifecycle

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Binds its observer to the lifecycle of the owner it is handed (FunctionRefDispatcher 3's reference "bind"). */
class LifecycleBinder(private val observer: LifecycleObserver) {
    fun bind(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(observer)
    }
}
