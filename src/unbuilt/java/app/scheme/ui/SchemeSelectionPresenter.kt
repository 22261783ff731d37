package app.scheme.ui

import com.jakewharton.rxrelay2.PublishRelay
import ui.dialog.DialogButtons
import app.common.IndexedFunction
import app.dispatch4.BasePresenter
import app.routing.overlay.ActionRunnableHolder
import app.scheme2.SchemeSelector
import app.scheme3.SchemeUpdateManager
import app.shared.StreamFunction
import java.util.concurrent.TimeUnit
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * The initial state is ChooserAbsentState, so the first bar visibility mapped is ABSENT.
 */
class SchemeSelectionPresenter(
    val schemeSelectionUseCase: SchemeSelector,
    val updateSessionsManager: SchemeUpdateManager,
    val updateBarProxy: ActionRunnableHolder,
    val navigator: PanelCallbacks
) : BasePresenter(ChooserAbsentState) {

    val dialogVisibility = PublishRelay.create<Any>()
    val notifyAboutChanges: Completable
    val schemeUpdates: Completable
    val visibilityUpdates: bb.y_2

    init {
        // Case 0 turns each chooser state into a bar visibility update.
        notifyAboutChanges = viewState.changes.flatMapCompletable(SchemeStateMapper(this, 0))
        val schemes = schemeSelectionUseCase.schemeComponents.filter(IndexedFunction(5))
        val idProperty = SchemeIdProperty
        val distinctSchemes = schemes.distinctUntilChanged(StreamFunction(11))
        // Combines the selected scheme with the state of the update sessions
        val schemesWithSessions = Observable.combineLatest(
            bb.W_2(distinctSchemes, 1),
            updateSessionsManager.stateStore.changes,
            StreamFunction(12)
        )
        // Index 10 reaches the mapper's else branch, which expects the pair of entry and session
        // built above.
        schemeUpdates = schemesWithSessions.switchMapCompletable(SchemeStateMapper(this, 10))
        // Each dialogVisibility value goes to PresenterConsumer case 1.
        visibilityUpdates = dialogVisibility.doOnNext(PresenterConsumer(this, 1))
    }

    override fun bindIntents(binder: DialogButtons) {
        // Each button's intent is tied to its own mapper case. Accept retry (case 3) creates a
        // session, touching progress (case 5) shows the dialog, and declining cancel (case 6)
        // hides it.
        binder.bind(intent(DeclineRefreshIntentFunction).switchMapCompletable(SchemeStateMapper(this, 1)))
        binder.bind(intent(DeclineRetryIntentFunction).switchMapCompletable(SchemeStateMapper(this, 4)))
        binder.bind(intent(TouchProgressIntentFunction).switchMapCompletable(SchemeStateMapper(this, 5)))
        binder.bind(intent(DeclineCancelIntentFunction).switchMapCompletable(SchemeStateMapper(this, 6)))
        binder.bind(intent(AcceptCancelIntentFunction).switchMapCompletable(SchemeStateMapper(this, 7)))
        binder.bind(intent(AcceptRefreshIntentFunction).switchMapCompletable(SchemeStateMapper(this, 2)))
        binder.bind(intent(AcceptRetryIntentFunction).switchMapCompletable(SchemeStateMapper(this, 3)))
        binder.bind(schemeUpdates)
        binder.bindObservable(visibilityUpdates)
        binder.bind(notifyAboutChanges)
        val events = viewState.changes.r(ChooserEventState::class.java)
        val unit = TimeUnit.SECONDS
        val scheduler = Schedulers.computation()
        // These checks throw with the given messages before the timer is built.
        ObjectHelper.requireNonNull(unit, "unit is null")
        ObjectHelper.requireNonNull(scheduler, "scheduler is null")
        // Handles chooser events on a two second timer
        val timedEvents = bb.f_2(events, unit, scheduler, 2)
        val handledEvents = timedEvents.doOnNext(PresenterConsumer(this, 0))
        binder.bind(handledEvents.ignoreElements())
    }

}
