package ui.mapcard

import android.view.View
import delegates.BundleDelegate
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.yandex.metro.R
import ru.yandex.metro.common.domain.model.GeoRect
import ru.yandex.metro.scheme.domain.model.Station
import app.dispatch4.StatefulScreen

class StationEntrancesScreen : StatefulScreen<MapCardState, MapCardView, StationEntrancesPresenter>() {

    override val layoutResId: Int? = R.layout.entrance_card

    /**
     * The delegates use the property name as the Bundle key, so renaming mapRegion or station
     * changes the stored key.
     */
    private var mapRegion: GeoRect by BundleDelegate<GeoRect>(
            BundlePropertySetter(this, CheatType.RECT),
            BundlePropertyGetter(this, CheatType.RECT)
    )
    private var station: Station by BundleDelegate<Station>(
            BundlePropertySetter(this, CheatType.STATION),
            BundlePropertyGetter(this, CheatType.STATION)
    )

    override fun extractState(view: View): MapCardView = MapCardViewHolder(view)
    
    /**
     * Starts disposed, so an unbindPresenter before any dispatchAction disposes nothing.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun createPresenter(state: MapCardState?): StationEntrancesPresenter {
        val component = component()
        // Both reads throw through missingArgument when the screen was created without these
        // arguments.
        val geoRect = mapRegion
        val currentStation = station
        val app = component.appComponent
        val screenComponent = component.screenComponent
        return StationEntrancesPresenter(
            context = app.application,
            preferredSchemeLanguageUseCase = app.preferredSchemeLanguageUseCaseProvider.get(),
            navigator = screenComponent.navigatorProvider.get(),
            station = currentStation,
            geoRect = geoRect,
            systemDarkModeProvider = app.systemDarkModeProviderProvider.get(),
            localizationResolver = app.localizationResolverProvider.get(),
            accessibilityManager = app.accessibilityManagerProvider.get(),
            statusBarController = screenComponent.statusBarControllerProvider.get(),
            uiState = state
        )
    }
    
    /**
     * The map view is started before super dispatches, and its stop is held in disposable for
     * unbindPresenter.
     */
    override fun dispatchAction(renderer: MapCardView) {
        (renderer as MapCardViewHolder).mapView.onStart()
        disposable = Disposables.fromAction { renderer.mapView.onStop() }
        super.dispatchAction(renderer)
    }
    
    override fun unbindPresenter() {
        // Stops the map view before super unbinds the presenter.
        disposable.dispose()
        super.unbindPresenter()
    }

    // Selects which argument a Bundle setter or getter handles.
    enum class CheatType {
        RECT, STATION
    }
}
