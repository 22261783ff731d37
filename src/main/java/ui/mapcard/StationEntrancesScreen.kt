/*
 * Hosts the station entrances card: the map region and station are kept as screen arguments
 * through Bundle delegates and read when the presenter is created, together with dependencies from
 * the app and screen components and any saved state. Binding starts the map view and arranges for
 * it to stop when the presenter is unbound, around the base class's own binding.
 */
package ui.mapcard

import android.view.View
import app.delegate.ArgumentDelegate
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.yandex.metro.R
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.common.domain.model.GeoRect
import ru.yandex.metro.scheme.domain.model.Station
import app.dispatch4.StatefulScreen
import app.scheme2.DarkModeUseCase
import app.scheme2.SchemeLanguageHolder
import app.statusbar.StatusBarController

class StationEntrancesScreen : StatefulScreen<MapCardState, MapCardView, StationEntrancesPresenter>() {

    override val layoutResId: Int? = R.layout.entrance_card

    /**
     * Both arguments use a setter and getter keyed by the property name, so renaming mapRegion or
     * station changes its Bundle key.
     */
    var mapRegion: GeoRect by ArgumentDelegate<GeoRect>(
            BundlePropertySetter(this, CheatType.RECT),
            BundlePropertyGetter(this, CheatType.RECT)
    )
    var station: Station by ArgumentDelegate<Station>(
            BundlePropertySetter(this, CheatType.STATION),
            BundlePropertyGetter(this, CheatType.STATION)
    )

    override fun extractState(view: View): MapCardView = MapCardViewHolder(view)
    
    /**
     * Starts disposed, so an onUnbindPresenter before any onBindPresenter disposes nothing.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun createPresenter(state: MapCardState?): StationEntrancesPresenter {
        val component = dependencyInjector
        val geoRect = mapRegion
        val currentStation = station
        val app = component.appComponent
        val screenComponent = component.self
        // The casts on the taskProvider and pendingRegistry results throw if those providers give
        // other types.
        return StationEntrancesPresenter(
            context = app.application as MetroApplication,
            preferredSchemeLanguageUseCase = app.taskProvider.get() as SchemeLanguageHolder,
            navigator = screenComponent.flowProvider.get(),
            station = currentStation,
            geoRect = geoRect,
            systemDarkModeProvider = app.darkModeUseCaseProvider.get(),
            localizationResolver = app.localizationResolverProvider.get(),
            accessibilityManager = app.accessibilityManagerProvider.get(),
            statusBarController = screenComponent.pendingRegistry.get() as StatusBarController,
            uiState = state
        )
    }
    
    /**
     * The map view is started before super dispatches, and its stop is held in disposable for
     * onUnbindPresenter.
     */
    override fun onBindPresenter(renderer: MapCardView) {
        (renderer as MapCardViewHolder).mapView.onStart()
        // Each bind overwrites disposable, so binds and unbinds must alternate for every started
        // map view to be stopped.
        disposable = Disposables.fromAction { renderer.mapView.onStop() }
        super.onBindPresenter(renderer)
    }
    
    override fun onUnbindPresenter() {
        // The map view stops before the base class unbinds; after the first dispose, a repeated
        // unbind does nothing.
        disposable.dispose()
        super.onUnbindPresenter()
    }

    // Selects which argument a Bundle setter or getter handles.
    enum class CheatType {
        RECT, STATION
    }
}
