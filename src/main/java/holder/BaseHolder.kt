package holder

import io.reactivex.disposables.CompositeDisposable

/**
 * A screen's view: what it subscribes once attached to its presenter ([onAttach]) lives in
 * [subscriptions], which the screen clears when the view leaves.
 */
abstract class BaseHolder {
    val subscriptions = CompositeDisposable()

    open fun onAttach() {}
}
