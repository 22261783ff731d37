package connector

import com.yandex.passport.common.mvi.MviActor
import kotlinx.coroutines.CoroutineScope

/**
 * A sign-in screen's link from its store to its actor (FunctionReferenceAdapter 13 and 14 are its
 * references). While a view is bound ([binding]'s target), each new state (13) or event (14) goes
 * to the actor on the store's scope.
 */
class StoreConnector(@JvmField val binding: Binding, @JvmField val store: Store) {
    /** The view the connector is bound to, null while none is. */
    class Binding {
        @JvmField var target: Any? = null
    }

    /** The store's coroutine scope ([b]) and the actor it runs. */
    class Store(@JvmField val b: CoroutineScope, @JvmField val actor: MviActor<Any?, Any?, *>)
}
