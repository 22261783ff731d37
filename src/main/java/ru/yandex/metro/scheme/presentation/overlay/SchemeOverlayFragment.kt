package ru.yandex.metro.scheme.presentation.overlay

import android.view.View
import app.overlay.parcel.BadgeLayoutSetup
import app.overlay.parcel.ItemCreator
import app.overlay.parcel.OverlayPresenter
import app.overlay.parcel.SchemeOverlayView
import app.overlay.parcel.SchemeOverlayViewState
import app.routing.overlay.OverlayProxies
import ru.yandex.metro.R
import app.dispatch4.StatefulScreen
import app.statusbar.StatusBarController
import shade.SchemeShadeOverlayController

/** The overlay over the scheme (the scheme screen's layout places it). */
class SchemeOverlayFragment : StatefulScreen<SchemeOverlayViewState, SchemeOverlayView, OverlayPresenter>() {

    override val layoutResId: Int? = R.layout.scheme_overlay_screen

    override fun extractState(view: View) = SchemeOverlayView(view)

    /**
     * Each binding is cast to the exact type the presenter takes, so a binding of another type
     * fails here with ClassCastException. ItemCreator is built from this screen's view state.
     * The activity graph holds the status bar controller as pendingRegistry, the shade as
     * schedulerSupplier, the top overlay's proxies as converterProvider and the navigator as
     * flowProvider.
     */
    override fun createPresenter(state: SchemeOverlayViewState?): OverlayPresenter {
        val comp = dependencyInjector.self

        return OverlayPresenter(
            comp.pendingRegistry.get() as StatusBarController,
            comp.schedulerSupplier.get() as SchemeShadeOverlayController,
            comp.converterProvider.get() as OverlayProxies,
            comp.flowProvider.get() as BadgeLayoutSetup,
            ItemCreator(state),
        )
    }
}
