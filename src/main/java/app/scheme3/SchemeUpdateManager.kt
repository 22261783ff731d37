package app.scheme3

import android.os.SystemClock
import app.advert.SessionTask
import app.dispatch5.ActionDispatcher
import app.holder.TaggedHolder
import app.logging.Logger2
import app.metro.scheme.SchemeLoader
import app.metro.scheme.SchemeManagerHolder
import app.metro.scheme2.SchemeId2
import app.routing.overlay.CallbackAdapter
import app.serialization.i_2 as FunctionDispatcher
import app.metro.scheme.GradientEvaluator
import app.state.EmptyTrigger
import app.state.LoadState
import tracking.CardPositionTracker
import scheme.picker.FunctionWrapper
import metro.surface.FunctionRefDispatcher
import java.util.concurrent.TimeUnit
import io.reactivex.internal.functions.Functions
import com.jakewharton.rxrelay2.PublishRelay
import com.yandex.metrokit.Progress
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.LambdaObserver

/**
 * Owns the current scheme update session and replaces it through atomic updates of the state
 * store.
 */
class SchemeUpdateManager(
    private val schemeManager: SchemeManagerHolder,
) {

    /**
     * Starts empty; requestSession creates the first session on demand.
     */
    val stateStore = TaggedHolder<LoadState<SchemeUpdateSession>>(EmptyTrigger)
    private val subscriptions = CardPositionTracker()

    /** The ids of the sessions that ended before their progress showed (SessionTask ends them). */
    val listener: PublishRelay<SchemeId2> = PublishRelay.create()

    @Suppress("UNCHECKED_CAST")
    fun reset() {
        Logger2.onLoaded(stateStore.value, FunctionDispatcher(20))
        stateStore.updateAtomically(FunctionDispatcher(21) as (LoadState<SchemeUpdateSession>) -> LoadState<SchemeUpdateSession>)
    }

    fun createSession(id: SchemeId2, context: GradientEvaluator): SchemeUpdateSession {
        // Monotonic start time handed to SessionTask below, unaffected by wall-clock changes.
        val start = SystemClock.elapsedRealtime()
        val recentEnabled = schemeManager
        // The scheme manager is called on the main thread.
        val schemeUpdateRequest =
            Observable.create(SchemeLoader(recentEnabled, id)).subscribeOn(recentEnabled.mainThreadScheduler)
        val progress = FunctionWrapper(10, ActionDispatcher(id, 11, context))
        val noError = Functions.EMPTY_ACTION
        // The update request is reported when the update is subscribed to.
        val updaterObservable = schemeUpdateRequest.doOnLifecycle(progress, noError)
        // One-second timer, combined with the update stream on the next line.
        // Progress shows only once the update has run that long (SessionTask drops a session that
        // completes sooner).
        val timer = Observable.timer(1000L, TimeUnit.MILLISECONDS)
        val observable = updaterObservable.skipUntil(timer)
            .observeOn(AndroidSchedulers.mainThread())
        // The name and signature strings must match onUpdateProgress and onUpdateError on this
        // class.
        val subscription = LambdaObserver<Progress>(
            CallbackAdapter(
                5,
                FunctionRefDispatcher(
                    1,
                    this,
                    SchemeUpdateManager::class.java,
                    "onUpdateProgress",
                    "onUpdateProgress(Lcom/yandex/metrokit/Progress;)V",
                    0,
                    1
                )
            ),
            CallbackAdapter(
                6,
                FunctionRefDispatcher(
                    1,
                    this,
                    SchemeUpdateManager::class.java,
                    "onUpdateError",
                    "onUpdateError(Ljava/lang/Throwable;)V",
                    0,
                    2
                )
            ),
            SessionTask(start, this),
            Functions.emptyConsumer()
        )
        // The returned session holds this subscription; SessionRefresher disposes it when
        // replacing the session.
        observable.subscribe(subscription)
        // New sessions begin in ChooserDependencies until progress or an error updates them.
        return SchemeUpdateSession(
            id = id,
            state = ChooserDependencies,
            subscription = subscription,
            context = context
        )
    }

    fun requestSession(id: SchemeId2, context: GradientEvaluator) {
        val refresher = SessionRefresher(id, this, context)
        // The id check and any replacement in SessionRefresher run inside one atomic store update.
        stateStore.updateAtomically(refresher)
    }
}
