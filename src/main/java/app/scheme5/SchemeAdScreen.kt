/*
 * Creates the scheme screen's presenter from the screen's injector. The five navigation openers
 * come from the parent component and are bundled into one SchemeNavigatorDelegate. Most other
 * collaborators come from the app component. The fragment inflates the scheme ad layout and wraps
 * its view in a SchemeViewPresenter for the presenter to drive.
 */
package app.scheme5

import android.os.Bundle
import android.view.View
import ads.feed.AdsItemsHolder
import app.advert.MetroKitSettings
import app.dispatch4.PresenterFragment
import app.external.RouteListOpener
import app.external.SchemeAdOpener
import app.external.SchemeInitOpener
import app.external.SchemeResetter
import app.external.StationCardOpener
import app.map.MapSchemeComponent
import app.placemarks.AdPlacemarkLoader
import app.scheme.stationselection.PickedStationResolver
import app.scheme.stationselection.SchemeStateHolder
import app.scheme2.SchemeLanguageHolder
import app.scheme2.SchemeSelector
import com.yandex.passport.sloth.command.o_2
import focus.SchemeFocusRectUseCase

class SchemeAdScreen : PresenterFragment<SchemeViewPresenter, SchemePresenter>() {
    override val layoutResId: Int? = R.layout.fragment_scheme_ad

    override fun createPresenter(savedInstanceState: Bundle?): SchemePresenter {
        // appComponent and self are both read from this injector; the openers below come from
        // self, the parent component.
        val screenComponent = dependencyInjector
        val appComponent = screenComponent.appComponent
        val parentComponent = screenComponent.self
        // Each provider result is cast to its interface, so a provider that returns another type
        // fails here with ClassCastException when the presenter is created.
        val routeListOpener = parentComponent.routeListOpenerProvider.get() as RouteListOpener
        val stationCardOpener = parentComponent.stationCardOpenerProvider.get() as StationCardOpener
        val schemeResetter = parentComponent.schemeResetterProvider.get() as SchemeResetter
        val schemeInitOpener = parentComponent.schemeInitOpenerProvider.get() as SchemeInitOpener
        val schemeAdOpener = parentComponent.schemeAdOpenerProvider.get() as SchemeAdOpener
        // One delegate serves all five navigation roles, so the presenter takes a single argument
        // instead of five separate openers.
        val navigatorDelegate = SchemeNavigatorDelegate(
            routeListOpener,
            stationCardOpener,
            schemeResetter,
            schemeInitOpener,
            schemeAdOpener,
        )
        // Arguments are positional; they must follow the SchemePresenter constructor order.
        return SchemePresenter(
            appComponent.preferredSchemeComponentProviderProvider.get(),
            appComponent.schemeStateHolderProvider.get(),
            appComponent.pickedStationResolverProvider.get() as PickedStationResolver,
            appComponent.taskProvider.get() as SchemeLanguageHolder,
            appComponent.darkModeUseCaseProvider.get(),
            navigatorDelegate,
            parentComponent.mainExecutor.get() as SchemeFocusRectUseCase,
            appComponent.preferencesProviderProvider.get(),
            appComponent.sdkBlockProvider.get() as MetroKitSettings,
            appComponent.schemeFocusProvider.get(),
            // Loads ad icons using the application context and the connectivity state.
            AdPlacemarkLoader(o_2(appComponent.application, appComponent.dispatcherProvider.get()),
                appComponent.dataProviderB.get() as AdsItemsHolder, appComponent.mapSchemeComponentProvider.get() as MapSchemeComponent),
            parentComponent.schemeStateHolderProvider.get() as SchemeStateHolder,
            appComponent.schemeSelector.get() as SchemeSelector,
            appComponent.appPermissionsBusProvider.get(),
        )
    }

    /**
     * Wraps the given view directly in a SchemeViewPresenter without reading anything else from
     * it.
     */
    override fun extractState(view: View): SchemeViewPresenter = SchemeViewPresenter(view)
}
