package app.overlay.parcel

import app.ad.screen.AdStateReducer
import app.binding.BindScope
import app.dispatch4.BasePresenter
import app.routing.overlay.OverlayProxies
import app.routing.overlay.TopOverlayState
import shade.SchemeShadeOverlayController
import app.statusbar.StatusBarController
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import theme.ThemeMode

/**
 * The overlay over the scheme: what shows at its top (the emergency alert or the update bar, from
 * their proxies), the shade that the cards dim it with, the status bar over it, and the
 * preferences button, which opens the settings. The route toast (a taxi toast over the route
 * dependencies, toastStateRepo) and its taps wait out of the build (README: its state source,
 * visibility callback and taxi offers are in no file).
 */
class OverlayPresenter(
    val statusBarController: StatusBarController,
    private val shadeOverlayController: SchemeShadeOverlayController,
    private val topOverlayStateRepo: OverlayProxies,
    val navigator: BadgeLayoutSetup,
    itemCreator: ItemCreator) :
    BasePresenter<SchemeOverlayViewState>(itemCreator()) {

    override fun bind(binder: BindScope) {
        binder.add(intent(ChooserLocaleLambda).switchMapCompletable(RemoteCommandService(this, 0)))

        // Combines the emergency alert's and the update bar's states before AdStateReducer(3)
        // folds them into the view state.
        val emergencyAlertStateIntent = Observable.combineLatest(topOverlayStateRepo.emergencyAlertProxy.relay,
                topOverlayStateRepo.updateBarProxy.relay, BiFunction(::TopOverlayState))
        binder.add(emergencyAlertStateIntent.doOnNext(withReducer(AdStateReducer(3))))

        // The status bar follows the view state itself rather than an intent.
        binder.add(state.distinctUntilChanged(::overlayStateSelector).subscribe(::adjustStatusBar))

        binder.add(shadeOverlayController.alphaChanges.doOnNext(withReducer(AdStateReducer(2))))
    }

    private fun withReducer(reducer: (Any?, Any?) -> Any?): (Any) -> Unit =
        { value -> updateState { reducer(it, value) as SchemeOverlayViewState } }

    /** The status bar contrasts while the shade darkens the scheme. */
    private fun overlayStateSelector(state: SchemeOverlayViewState) =
        if (state.shadeOverlayAlpha > 0f) ThemeMode.CONTRASTING else ThemeMode.DEFAULT

    private fun adjustStatusBar(state: SchemeOverlayViewState) {
        statusBarController.push(javaClass.name, overlayStateSelector(state))
    }
}
