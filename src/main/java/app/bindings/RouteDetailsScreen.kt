/*
 * Defines a route details screen that keeps the route and its start time in its arguments through
 * paired BundleSetter and BundleGetter delegates. It builds its view holder from the inflated
 * route_details layout and its presenter from the dependency injector. createPresenter reads both
 * arguments first, so they must be set beforehand, and passes them with any restored state to a
 * CallDispatcher, which the presenter receives along with the other providers.
 */
package app.bindings

import android.view.View
import app.delegate.ArgumentDelegate
import app.dispatch4.StatefulScreen
import com.yandex.passport.internal.core.accounts.CallDispatcher
import app.route.duration.RouteWithAlternatives
import app.scheme.ResourcesHolder
import app.scheme.stationselection.SchemeStateActions
import app.scheme2.DarkModeUseCase
import app.scheme2.SchemeLanguageHolder
import focus.SchemeFocusRectUseCase
import shade.SchemeShadeOverlayController
import org.joda.time.Instant
import ru.yandex.metro.R

internal class RouteDetailsScreen :
    StatefulScreen<RouteScreenState, RouteIntents, RoutePresenter>() {

    /**
     * The setter and getter share type code 0, so writes and reads agree on RouteWithAlternatives;
     * the start time pair uses code 1 for Instant.
     */
    @set:JvmName("setRouteDetails\$app")
    internal var routeDetails: RouteWithAlternatives by ArgumentDelegate(BundleSetter(0, this), BundleGetter(0, this))
    @set:JvmName("setRouteStartTime\$app")
    internal var routeStartTime: Instant by ArgumentDelegate(BundleSetter(1, this), BundleGetter(1, this))

    override val layoutResId = R.layout.route_details

    override fun extractState(view: View) = RouteDetailsView(view)

    override fun createPresenter(state: RouteScreenState?): RoutePresenter {
        val component = dependencyInjector
        val callDispatcher = CallDispatcher(
            component.appComponent,
            component.self,
            routeDetails,
            routeStartTime,
            state
        )
        return RoutePresenter(
            callDispatcher,
            component.appComponent.taskProvider.get() as SchemeLanguageHolder,
            component.appComponent.darkModeUseCaseProvider.get(),
            component.self.flowProvider.get(),
            component.self.mainExecutor.get() as SchemeFocusRectUseCase,
            component.appComponent.viewProvider.get() as SchemeStateActions,
            state,
            component.self.cacheProvider.get() as ResourcesHolder,
            component.self.schedulerSupplier.get() as SchemeShadeOverlayController
        )
    }
}
