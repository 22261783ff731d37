package app.overlay.parcel

import app.ad.screen.AdStateReducer
import app.binding.IntentBinder
import app.bundle.BiFunctionAlertActionLambda
import app.dispatch4.BasePresenter
import app.routing.overlay.OverlayProxies
import app.routing.overlay.RoutingDependencies
import app.routing.overlay.RoutingFunction
import app.routing.overlay.ShadeOverlayController
import app.serialization.FunctionDispatcher
import app.statusbar.StatusBarController
import ui.styles.OverlayStateSelector
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable

class OverlayPresenter(
    val statusBarController: StatusBarController,
    private val shadeOverlayController: ShadeOverlayController,
    private val topOverlayStateRepo: OverlayProxies,
    private val toastStateRepo: RoutingDependencies,
    val navigator: BadgeLayoutSetup,
    val orderTaxiForCurrentRouteUseCase: CompletableMapper,
    itemCreator: ItemCreator) :
    BasePresenter<SchemeOverlayViewState>(itemCreator()) {

    /**
     * Each intent is bound through the binder so its subscription ends with the binding. The
     * status bar observer is subscribed directly, so it is added to binder.disposables by hand
     * below.
     */
    override fun bindIntents(binder: IntentBinder) {
        val preferencesEnabledIntent = intent(ChooserLocaleLambda).doOnNext(ChooserDependencies(BiFunctionAlertActionLambda(11), 3))
        binder.bind(preferencesEnabledIntent.switchMapCompletable(ChooserDependencies(RemoteCommandService(this, 0), 4)))

        val shouldShowPreferenceIntent = intent(ChooserBrandingLambda)
        binder.bind(shouldShowPreferenceIntent.switchMapCompletable(ChooserDependencies(RemoteCommandService(this, 1), 5)))

        // Combines the first and second state update streams of topOverlayStateRepo before
        // AdStateReducer(3) folds them into the view state.
        val emergencyAlertStateIntent = withReducer(
                Observable.combineLatest(topOverlayStateRepo.firstState.updates,
                        topOverlayStateRepo.secondState.updates,
                        Function2(3)),
                AdStateReducer(3))
        binder.bind(emergencyAlertStateIntent.ignoreElements())

        // map the toast source, then drop repeated values
        val toastStates = toastStateRepo.stateHolder.changes.map(FunctionDispatcher(29, Function1(16))).distinctUntilChanged()
        // Toast states pass through a RoutingFunction bound to toastStateRepo before the reducer
        // sees them.
        val toastStateIntent = withReducer(
                toastStates.w(FunctionDispatcher(28, RoutingFunction(toastStateRepo, 0))),
                AdStateReducer(4))
        binder.bind(toastStateIntent.ignoreElements())

        // The status bar follows the view state itself rather than an intent.
        val statusBarStates = stateStore.states.q(OverlayStateSelector)
        val statusBarObserver = Wa.i_2(ChooserDependencies(::adjustStatusBar, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        statusBarStates.e(statusBarObserver)
        // Without this the observer would outlive the binding.
        binder.disposables.a(statusBarObserver)

        binder.track(subscribeWithReducer(shadeOverlayController.alphaChanges, AdStateReducer(2)))
    }

    private fun adjustStatusBar(state: SchemeOverlayViewState) {
        statusBarController.adjust(state)
    }
}
