package app.util2

import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.mvi.StoreExecutor
import java.io.Closeable
import java.io.IOException

abstract class Helpers {
}

fun Uid.toPassportUid(): PassportUid = PassportUid(
    SharedHelpers.toPassportEnvironment(environment),
    value
)

/**
 * Only IOException is swallowed; other exceptions still propagate.
 */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (ignored: IOException) {
    }
}

fun v6.e_2.createStore(
    initialState: Any?,
    bootstrapper: C3.a_2?,
    executorFactory: () -> StoreExecutor,
    reducer: C3.b_2
): G3.b_2 {
    val executor = executorFactory()
    val store = G3.b_2(initialState, bootstrapper, executor, reducer)
    D3.a_2.a()
    // h is set before wiring, so running this again on the same store adds no second set of
    // observers.
    if (!store.h) {
        store.h = true
        val intentObserver = G4.B_2.S(store::onIntent)
        store.d.e(intentObserver)
        val actionObserver = G4.B_2.S(store::onAction)
        store.e.e(actionObserver)
        val messagesObserver = G3.a_2(store)
        E3.c_2.a(executor.messages, messagesObserver)
        // The bootstrapper gets its hook before invoke, so the hook is in place while it runs.
        bootstrapper?.h(A0.d0_2(18, store))
        bootstrapper?.invoke()
    }
    return store
}
