package app.scheme2

import app.metro.scheme2.SchemeId2
import app.rx.Scheduler
import app.rx.maybe.MaybeCache
import app.rx.maybe.MaybeFromCallable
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
