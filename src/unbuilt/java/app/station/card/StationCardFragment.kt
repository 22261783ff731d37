package app.station.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.delegate.ArgumentDelegate
import app.image.ImageLoader
import app.metrics.M
import app.metro.scheme2.StationId
import app.dispatch4.PresenterFragment
import app.station.StationCardSource
import ru.yandex.metro.station.ui.CardPosition

/**
 *      Station Card Fragment
 *
 */

class StationCardFragment : PresenterFragment<ServicesScreen, StationSelectionPresenter>() {

    /**
     * These properties live in the fragment's arguments, keyed by property name, so they survive
     * recreation with the fragment.
     */
    private var station: StationId by ArgumentDelegate(
        BundleArgumentSetter(this, StationId::class.java),
        BundleArgumentGetter(this, StationId::class.java),
    )
    var source: StationCardSource by ArgumentDelegate(
        BundleArgumentSetter(this, StationCardSource::class.java),
        BundleArgumentGetter(this, StationCardSource::class.java),
    )
    private var openSource: M.StationCardOpenSource by ArgumentDelegate(
        BundleArgumentSetter(this, M.StationCardOpenSource::class.java),
        BundleArgumentGetter(this, M.StationCardOpenSource::class.java),
    )

    override fun createPresenter(saved: Bundle?): StationSelectionPresenter {
        // The key must match the one written in onSaveInstanceState. The value is null on first
        // creation or when no result state was saved.
        val cardSavedState = saved?.getParcelable<CardPosition>("card-position")
        val dI = dependencyInjector

        // Reading the station argument fails early when it is missing.
        station

        val appComponent = dI.appComponent
        // ImageLoader gets the same source, open source and saved card position as the presenter.
        return StationSelectionPresenter(
            appComponent.applicationContext,
            ImageLoader(
                dI.appComponent,
                dI.self,
                source,
                openSource,
                cardSavedState
            ),
            source,
            openSource,
            cardSavedState,
            appComponent.schemeRepositoryProvider.get(),
            appComponent.stationRepositoryProvider.get(),
            appComponent.schemeManagerProvider.get(),
            appComponent.alertsRepositoryProvider.get(),
            appComponent.workingTimeRepositoryProvider.get(),
            appComponent.entrancesRepositoryProvider.get(),
            appComponent.taxiRepositoryProvider.get(),
            appComponent.accessibilityManagerProvider.get(),
            dI.self.stationCardRouterProvider.get(),
            dI.self.bookmarksRepositoryProvider.get(),
            appComponent.analyticsProvider.get(),
            dI.self.resourcesProvider.get(),
            dI.self.stringsProvider.get(),
            dI.self.schemeStateProvider.get()
        )
    }

    /**
     * The view is inflated without attaching it, because the framework adds the returned view to
     * parent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        saved: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_station_card, parent, false)

    /**
     * Only a loaded result carries a card position. In any other state nothing is saved, and the
     * recreated presenter starts with a null position.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        val result = presenter.state.value as? StationCardResult
        if (result != null) {
            bundle.putParcelable("card-position", result.cardPosition)
        }
    }

    /**
     * Wraps the inflated view as the ServicesScreen for this fragment.
     */
    override fun extractState(view: View) = ServicesScreenView(view)
}
