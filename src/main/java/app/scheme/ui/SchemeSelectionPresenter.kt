/*
 * Drives the update bar and the scheme chooser from one UpdateBarState. Button and progress clicks
 * enter as intents and go to SchemeStateMapper, whose Completables run SchemeActionRunnable work
 * or call updateState. Each new state is mapped to a bar visibility and handed to updateBarProxy.
 * The selected scheme is combined with the update session state to choose the next bar state. A
 * ChooserEventState is revisited two seconds later by PresenterConsumer case 0.
 */
package app.scheme.ui

import com.jakewharton.rxrelay2.PublishRelay
import app.binding.BindScope
import app.dispatch4.BasePresenter
import app.routing.overlay.UpdateBarProxy
import app.scheme2.SchemeSelector
import app.scheme3.SchemeUpdateManager
import app.updatebar.HiddenUpdateBarState
import app.updatebar.UpdateBarState
import java.util.concurrent.TimeUnit
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Observable
import io.reactivex.Completable
import app.shared.StreamFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The initial state is HiddenUpdateBarState, so the first bar visibility mapped is NOT_ACTIVE.
 */
class SchemeSelectionPresenter(
    val schemeSelectionUseCase: SchemeSelector,
    val updateSessionsManager: SchemeUpdateManager,
    val updateBarProxy: UpdateBarProxy,
    val navigator: PanelCallbacks
) : BasePresenter<UpdateBarState>(HiddenUpdateBarState) {

    /**
     * A PublishRelay keeps no value, so an accept made before bind subscribes visibilityUpdates is
     * lost.
     */
    val dialogVisibility = PublishRelay.create<Any>()
    val notifyAboutChanges: Completable
    val schemeUpdates: Completable
    val visibilityUpdates: Observable<Any>

    init {
        // Case 0 turns each bar state into a bar visibility update.
        notifyAboutChanges = state.flatMapCompletable { SchemeStateMapper(this, 0)(it) as Completable }
        val schemes = schemeSelectionUseCase.schemeComponents
        val idProperty = SchemeIdProperty
        val distinctSchemes = schemes.distinctUntilChanged(StreamFunction(11))
        // Combines the selected scheme with the state of the update sessions
        val schemesWithSessions = Observable.combineLatest(
            distinctSchemes,
            updateSessionsManager.stateStore.changes,
            StreamFunction(12)
        )
        // combineLatest emits only after both the schemes and the session store have emitted once.
        // switchMapCompletable then disposes the running update when a newer pair arrives, so only
        // the latest pair's update finishes.
        schemeUpdates = schemesWithSessions.switchMapCompletable { SchemeStateMapper(this, 10)(it) as Completable }
        visibilityUpdates = dialogVisibility.doOnNext(PresenterConsumer(this, 1))
    }

    /**
     * Each intent uses switchMapCompletable, so a new click disposes an unfinished Completable
     * from the previous one. Cases 4 and 7 can still be waiting on schemeComponents.take(1). The
     * three streams built in init are shared by every binder.
     */
    override fun bind(binder: BindScope) {
        binder.add(intent(DeclineRefreshIntentFunction).switchMapCompletable { SchemeStateMapper(this, 1)(it) as Completable })
        binder.add(intent(DeclineRetryIntentFunction).switchMapCompletable { SchemeStateMapper(this, 4)(it) as Completable })
        binder.add(intent(TouchProgressIntentFunction).switchMapCompletable { SchemeStateMapper(this, 5)(it) as Completable })
        binder.add(intent(DeclineCancelIntentFunction).switchMapCompletable { SchemeStateMapper(this, 6)(it) as Completable })
        binder.add(intent(AcceptCancelIntentFunction).switchMapCompletable { SchemeStateMapper(this, 7)(it) as Completable })
        binder.add(intent(AcceptRefreshIntentFunction).switchMapCompletable { SchemeStateMapper(this, 2)(it) as Completable })
        binder.add(intent(AcceptRetryIntentFunction).switchMapCompletable { SchemeStateMapper(this, 3)(it) as Completable })
        binder.add(schemeUpdates)
        binder.add(visibilityUpdates)
        binder.add(notifyAboutChanges)
        val events = state.ofType(ChooserEventState::class.java)
        val unit = TimeUnit.SECONDS
        val scheduler = Schedulers.computation()
        // Both values are non-null constants, so these checks never throw.
        ObjectHelper.requireNonNull(unit, "unit is null")
        ObjectHelper.requireNonNull(scheduler, "scheduler is null")
        // Handles bar events on a two second timer: the notice goes away unless the bar moved on
        // (on the main thread, where the views render the state).
        val timedEvents = events.delay(2, unit, scheduler).observeOn(AndroidSchedulers.mainThread())
        val handledEvents = timedEvents.doOnNext(PresenterConsumer(this, 0))
        // ignoreElements turns the stream into a Completable like the others, so only the doOnNext
        // work matters.
        binder.add(handledEvents.ignoreElements())
    }

}
