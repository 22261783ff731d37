package app.overlay.parcel

import app.ad.screen.AdStateReducer
import app.binding.BindScope
import app.dispatch4.BasePresenter
import app.routing.overlay.OverlayProxies
import app.routing.overlay.TopOverlayState
import shade.SchemeShadeOverlayController as ShadeOverlayController
import app.statusbar.StatusBarController
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import theme.ThemeMode

/**
 * The overlay over the scheme: what shows at its top (the emergency alert or the update bar, from
 * their proxies), the shade that the cards dim it with, the status bar over it, and the
 * preferences button, which opens the settings. The route toast (a taxi toast over the route
 * dependencies, toastStateRepo) and its taps wait out of the build (README: its state source,
 * visibility callback and taxi offers are not in the project).
 */
class OverlayPresenter(
    val statusBarController: StatusBarController,
    private val shadeOverlayController: ShadeOverlayController,
    private val topOverlayStateRepo: OverlayProxies,
    val navigator: BadgeLayoutSetup,
    itemCreator: ItemCreator) :
    BasePresenter<SchemeOverlayViewState>(itemCreator()) {

    /**
     * Each intent is bound through the binder so its subscription ends with the binding. The
     * status bar observer is subscribed directly, so it is added to binder.disposables by hand
     * below.
     */
    override fun bind(binder: BindScope) {
        binder.add(intent(ChooserLocaleLambda).switchMapCompletable(RemoteCommandService(this, 0)))

        // Combines the emergency alert's and the update bar's states before AdStateReducer(3)
        // folds them into the view state.
        val emergencyAlertStateIntent = withReducer(
                Observable.combineLatest(topOverlayStateRepo.emergencyAlertProxy.relay,
                        topOverlayStateRepo.updateBarProxy.relay,
                        BiFunction(::TopOverlayState)),
                AdStateReducer(3))
        binder.add(emergencyAlertStateIntent)

        // The status bar follows the view state itself rather than an intent.
        val statusBarStates = state.distinctUntilChanged(::overlayStateSelector)
        val statusBarObserver = LambdaObserver(Consumer(::adjustStatusBar), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        statusBarStates.subscribe(statusBarObserver)
        // Without this the observer would outlive the binding.
        binder.disposables.add(statusBarObserver)

        binder.add(withReducer(shadeOverlayController.alphaChanges, AdStateReducer(2)))
    }

    /** Each value of [source] folded into the view state by [reducer]. */
    private fun withReducer(source: Observable<out Any>, reducer: (Any?, Any?) -> Any?) = withState(source, reducer)

    /** The status bar contrasts while the shade darkens the scheme. */
    private fun overlayStateSelector(state: SchemeOverlayViewState) =
        if (state.shadeOverlayAlpha > 0f) ThemeMode.CONTRASTING else ThemeMode.DEFAULT

    private fun adjustStatusBar(state: SchemeOverlayViewState) {
        statusBarController.push(javaClass.name, overlayStateSelector(state))
    }
}
