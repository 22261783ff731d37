package app.scheme2

// The scope's scheme is the id with its loaded scheme (its callable 20 makes the scheme's resources manager).
import app.metro.scheme2.SchemeEntry as SchemeId2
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
