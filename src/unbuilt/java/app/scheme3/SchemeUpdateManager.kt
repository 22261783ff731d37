package app.scheme3

import android.os.SystemClock
import app.advert.SessionTask
import app.dispatch5.ActionDispatcher
import app.holder.TaggedHolder
import app.logging.Logger2
import app.metro.scheme.GradientEvaluator
import app.metro.scheme.SchemeLoader
import app.metro.scheme.SchemeManagerHolder
import app.metro.scheme2.SchemeId2
import app.routing.overlay.CallbackAdapter
import app.serialization.FunctionDispatcher
import app.state.EmptyTrigger
import app.state.LoadState
import tracking.CardPositionTracker
import scheme.picker.FunctionWrapper
import util.math.DimensionMath
import metro.surface.FunctionRefDispatcher
import java.util.concurrent.TimeUnit
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable

/**
 * Owns the current scheme update session and replaces it through atomic updates of the state
 * store.
 */
internal class SchemeUpdateManager(
    private val schemeManager: SchemeManagerHolder,
) {

    /**
     * Starts empty; requestSession creates the first session on demand.
     */
    private val stateStore = TaggedHolder<LoadState<SchemeUpdateSession>>(EmptyTrigger)
    private val subscriptions = CardPositionTracker()

    fun reset() {
        Logger2.onLoaded(stateStore.value, FunctionDispatcher(20))
        stateStore.updateAtomically(FunctionDispatcher(21))
    }

    fun createSession(id: SchemeId2, context: GradientEvaluator): SchemeUpdateSession {
        // Monotonic start time handed to SessionTask below, unaffected by wall-clock changes.
        val start = SystemClock.elapsedRealtime()
        val recentEnabled = schemeManager
        val schemeUpdateRequest =
            DimensionMath.observe(
                Observable.create(SchemeLoader(recentEnabled, id)),
                recentEnabled.mainThreadScheduler
            )
        val progress = FunctionWrapper(10, ActionDispatcher(id, 11, context))
        val noError = Functions.EMPTY_ACTION
        val updaterObservable = bb.z_2(schemeUpdateRequest, progress, noError, 0)
        // One-second timer, combined with the update stream on the next line.
        val timer = Observable<Any?>.y(1000L, TimeUnit.MILLISECONDS)
        val observable = bb.w_2(updaterObservable, timer, 4)
            .q(Pa.b_2.a())
        // The name and signature strings must match onUpdateProgress and onUpdateError on this
        // class.
        val subscription = Wa.i_2(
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
            SessionTask(start, this)
        )
        // The returned session holds this subscription; SessionRefresher calls b() on it when
        // replacing the session.
        observable.e(subscription)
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
