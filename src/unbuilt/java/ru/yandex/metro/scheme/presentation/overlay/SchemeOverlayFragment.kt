package ru.yandex.metro.scheme.presentation.overlay

import android.view.View
import domain.GeoFilter
import domain.SchedulerProvider
import domain.UseCaseScope
import overlay.AuthStore
import overlay.AuthTracker
import overlay.ChooserRenderLambda
import overlay.ItemCreator
import app.overlay.parcel.OverlayPresenter
import app.overlay.parcel.SchemeOverlayView
import app.overlay.parcel.SchemeOverlayViewState
import ru.yandex.metro.R
import app.dispatch4.StatefulScreen
import app.statusbar.StatusBarController

class SchemeOverlayFragment : StatefulScreen<SchemeOverlayViewState, ChooserRenderLambda, OverlayPresenter>() {

    override val layoutId = R.layout.scheme_overlay_screen

    override fun extractState(view: View) = SchemeOverlayView(view)

    /**
     * Each binding is cast to the exact type the presenter takes, so a binding of another type
     * fails here with ClassCastException. ItemCreator is built from this screen's view state.
     */
    override fun createPresenter(state: SchemeOverlayViewState): OverlayPresenter {
        val comp = dependencyInjector.self

        return OverlayPresenter(
            comp.statusBarController.get() as StatusBarController,
            comp.schedulerProvider.get() as SchedulerProvider,
            comp.geoFilter.get() as GeoFilter,
            comp.useCaseScope.get() as UseCaseScope,
            comp.authTracker.get() as AuthTracker,
            comp.authStore.get() as AuthStore,
            ItemCreator(state),
        )
    }
}
