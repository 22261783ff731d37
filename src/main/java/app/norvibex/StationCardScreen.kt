/*
 * Shows one station's details as a card. The scheme and station ids live in the screen's arguments
 * through bundleProperty, so they must be set before createPresenter reads them, or the getter
 * reports a missing argument. The inflated view is wrapped in a NorviBexCardHolder as the binder,
 * and the presenter gets its collaborators from dependencyInjector along with any saved state.
 */
package app.norvibex

import android.view.View
import androidx.annotation.LayoutRes
import app.R
import app.dispatch4.StatefulScreen
import app.metro.scheme2.SchemeId
import app.metro.scheme2.StationId
import app.factory.SpecialSchemeCoordinator
import app.scheme2.ServiceStyleResolver

/**
 * The screen to display station details as a card.
 */
class StationCardScreen : StatefulScreen<NorviBexCardViewState, CardViewBinder, StationCardPresenter>() {

    override fun extractState(view: View): CardViewBinder = NorviBexCardHolder(view, backServiceProvider)

    @LayoutRes
    override val layoutResId: Int? = R.layout.metro_special_station_card

    /**
     * A null savedState makes the presenter start from its default state: an opened card with no
     * station data.
     */
    override fun createPresenter(savedState: NorviBexCardViewState?): StationCardPresenter {
        val component = dependencyInjector
        return StationCardPresenter(
            schemeId = schemeId,
            stationId = stationId,
            navigator = component.self.flowProvider.get(),
            styleResolver = component.appComponent.menuProvider2.get() as ServiceStyleResolver,
            accessibilityManager = component.appComponent.accessibilityManagerProvider.get(),
            localizationResolver = component.appComponent.localizationResolverProvider.get(),
            specialSchemeManager = component.self.specialSchemeCoordinatorProvider.get() as SpecialSchemeCoordinator,
            schemeManager = component.self.specialSchemeCoordinatorProvider.get() as SpecialSchemeCoordinator,
            savedState = savedState
        )
    }

    /**
     * A selected scheme id.
     */
    var schemeId: SchemeId by bundleProperty<SchemeId>()

    /**
     * Station id to be displayed.
     */
    var stationId: StationId by bundleProperty<StationId>()
}
