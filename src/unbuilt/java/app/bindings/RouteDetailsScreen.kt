package app.bindings

import android.view.View
import app.delegates.ReadWriteDelegate
import app.dispatch4.StatefulScreen
import com.yandex.passport.internal.core.accounts.CallDispatcher
import app.route.duration.RouteWithAlternatives
import org.joda.time.Instant
import ru.yandex.metro.R

internal class RouteDetailsScreen :
    StatefulScreen<RouteScreenState, RouteIntents, RoutePresenter>() {

    /**
     * Each value is stored in the screen bundle under the property name, so renaming a property
     * changes its key. The setter and getter must use the same type index, or reads fail the type
     * check.
     */
    private var routeDetails: RouteWithAlternatives by ReadWriteDelegate(BundleSetter(0, this), BundleGetter(0, this))
    private var routeStartTime: Instant by ReadWriteDelegate(BundleSetter(1, this), BundleGetter(1, this))

    override val layoutResId = R.layout.route_details

    override fun extractState(view: View) = RouteDetailsView(view)

    override fun createPresenter(state: RouteScreenState): RoutePresenter {
        val component = getDependencyInjector()
        // Reading either property before it has been set throws.
        val callDispatcher = CallDispatcher(
            component.viewController,
            component.searchEngine,
            routeDetails,
            routeStartTime,
            state
        )
        return RoutePresenter(
            callDispatcher,
            component.viewController.schemeLanguage.get(),
            component.viewController.darkMode.get(),
            component.searchEngine.main.get(),
            component.searchEngine.searchEngineFromActivityProvider.get(),
            component.viewController.newState.get(),
            state,
            component.searchEngine.liveProviderProvider.get(),
            component.searchEngine.metroAssistantFacadeLazyProvider.get()
        )
    }
}
