package ui.mapcard

import app.accessibility.AccessibilityStateProvider
import io.reactivex.Completable
import io.reactivex.Observable
import app.binding.BindScope
import app.metro.MultiStepCallback
import localization.LocalizationResolver
import app.presenter.LifecyclePresenter
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.common.domain.model.GeoRect
import ru.yandex.metro.scheme.domain.model.Station
import rx.changes
import app.scheme2.SchemeLanguageHolder as PreferredSchemeLanguageUseCase
import app.scheme2.DarkModeUseCase as SystemDarkModeProvider
import app.statusbar.StatusBarController
import app.parcel.GeoRectNative
import ru.yandex.metro.stationentrances.ui.CardPosition

class StationEntrancesPresenter(
        val context                        : MetroApplication,
        val preferredSchemeLanguageUseCase : PreferredSchemeLanguageUseCase,
        val navigator                      : MapCardCallbacks,
        val station                        : Station,
        val geoRect                        : GeoRect,
        val systemDarkModeProvider         : SystemDarkModeProvider,
        val localizationResolver           : LocalizationResolver,
        val accessibilityManager           : AccessibilityStateProvider,
        val statusBarController            : StatusBarController,
          uiState                          : MapCardState?
       ) : LifecyclePresenter<MapCardState>(
        // Restores the saved state with the current dark mode, or starts without data.
        run {
            /**
             * Dark mode is recomputed on every creation, so a restored state follows the current
             * setting rather than the saved one.
             */
            val darkMode = SystemDarkModeProvider.mapToStyle(
                systemDarkModeProvider.preferencesProvider.savedEnum,
                systemDarkModeProvider.systemDarkModeProvider.isNightModeEnabled()
            )
            when(uiState) {
                // geoRect seeds only a fresh state. A restored state keeps all its other fields as
                // saved.
                null                         -> NoDataState(GeoRectNative(geoRect.toNative()), darkMode)
                is NoDataState  -> uiState.copy(darkMode = darkMode)
                is DataState    -> uiState.copy(darkMode = darkMode)
            }
        }
) {

    // Emits the map region once and stays subscribed while the view is bound.
    val mapRegionUpdates: Completable =
            render(Observable.never<GeoRect>().startWith(geoRect)) { view, region -> view.showMapRegion(region) }
                    .ignoreElements()

    override fun createViewState(): StatusBarController = statusBarController

    /** Hands each value of [source] to the bound view, while one is bound. */
    private fun <T : Any> render(source: Observable<T>, block: (MapCardView, T) -> Unit): Observable<T> =
            source.doOnNext { value -> (view as MapCardView?)?.let { block(it, value) } }

    /** Keeps the card's new position in the state; a state without data has none. */
    private fun changeCardPosition(position: CardPosition): Completable =
            Completable.fromAction { updateState { (it as? DataState)?.copy(cardPosition = position) ?: it } }

    override fun handleLifecycleEvent(l: BindScope) {
        val presenter = this
        with(l) {
            // Each emission becomes a Completable, and flatMapCompletable lets these run
            // concurrently.
            add(intent(CloseIntentReference).flatMapCompletable(ActionFactory(presenter, ActionFactory.ActionType.CLOSE)))
            add(intent(CardPositionsReference).flatMapCompletable(presenter::changeCardPosition))
            add(intent(OpenMapsReference).flatMapCompletable(ActionFactory(presenter, ActionFactory.ActionType.OPEN_MAPS)))
            add(intent(FeedbackIntentReference).flatMapCompletable(ActionFactory(presenter, ActionFactory.ActionType.OPEN_FEEDBACK)))

            // The station's exits table, in the scheme's language, fills a card without data
            // (MultiStepCallback 4: the state through its step 3).
            add(preferredSchemeLanguageUseCase.schemeLanguage.doOnNext { MultiStepCallback(presenter, 4, presenter)(it) })
            // Closes the card on the first change of scheme language. firstElement ignores any
            // later change.
            add(preferredSchemeLanguageUseCase.schemeLanguage
                    .changes()
                    .firstElement()
                    .map { presenter.navigator.goBack() }
                    .ignoreElement())
            // The region stream never completes, so the render stays active until this scope
            // disposes it.
            add(mapRegionUpdates)
        }

    }
}

/** The card state keeps its region as the scheme's native rect, of the same center and delta. */
private fun GeoRect.toNative() = com.yandex.metrokit.GeoRect(
        com.yandex.metrokit.GeoPoint(center.lat, center.lon),
        com.yandex.metrokit.GeoPoint(delta.lat, delta.lon))
