package app.scheme2

import app.metro.scheme2.SchemeId2
import io.reactivex.Scheduler
import io.reactivex.internal.operators.maybe.MaybeCache
import io.reactivex.internal.operators.maybe.MaybeFromCallable
import app.tasks.DispatchCallable

/**
 * Holds the scheme and scheduler that the state store below reads through this scope.
 */
class SchemeScope (

    val scheme: SchemeId2,

    val mainThreadScheduler: Scheduler,

) {

    /**
     * The callable runs on mainThreadScheduler, whatever thread subscribes.
     */
    val stateStore = MaybeCache(
        MaybeFromCallable(DispatchCallable(20, this))
            .subscribeOn(mainThreadScheduler)
    )

}
