/*
 * Shows a station card. The fragment keeps the station id, tap type and tap source in its
 * arguments through delegates, builds a StationSelectionPresenter from them plus injected
 * dependencies, and inflates the card layout. The card position survives recreation:
 * onSaveInstanceState stores it from the presenter's current result under "card-position", and
 * createPresenter reads it back from the saved bundle. All three arguments must be set before
 * createPresenter runs, because it reads each one.
 */
package app.station.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.delegate.ArgumentDelegate
import app.map.TapSource
import app.map.TapType
import app.metro.scheme2.StationId
import app.dispatch4.PresenterFragment
import app.scheme.stationselection.PickedStationResolver
import app.scheme2.ServiceStyleResolver
import focus.SchemeFocusRectUseCase
import rating.RatingPrompter
import ru.yandex.metro.R
import ru.yandex.metro.station.ui.CardPosition

/**
 *      Station Card Fragment
 *
 */

class StationCardFragment : PresenterFragment<ServicesScreen, StationSelectionPresenter>() {

    /**
     * These properties live in the fragment's arguments, keyed by property name, so they survive
     * recreation with the fragment. The back stack entry (StationHistoryEntry) sets them.
     */
    var stationId: StationId by ArgumentDelegate(
        BundleArgumentSetter(this, StationId::class.java),
        BundleArgumentGetter(this, StationId::class.java),
    )
    var tapType: TapType by ArgumentDelegate(
        BundleArgumentSetter(this, TapType::class.java),
        BundleArgumentGetter(this, TapType::class.java),
    )
    var tapSource: TapSource by ArgumentDelegate(
        BundleArgumentSetter(this, TapSource::class.java),
        BundleArgumentGetter(this, TapSource::class.java),
    )

    override fun createPresenter(saved: Bundle?): StationSelectionPresenter {
        // This is null on first creation. It is also null when the previous state was not a
        // StationCardResult, because nothing was saved under this key; the presenter then starts
        // with no saved position.
        val cardSavedState = saved?.getParcelable<CardPosition>("card-position")
        val appComponent = dependencyInjector.appComponent
        // Reading the station argument fails early when it is missing.
        return StationSelectionPresenter(
            stationId,
            tapType,
            tapSource,
            cardSavedState,
            appComponent.preferredSchemeComponentProviderProvider.get(),
            appComponent.localizationResolverProvider.get(),
            appComponent.menuProvider2.get() as ServiceStyleResolver,
            appComponent.accessibilityManagerProvider.get(),
            resources,
            dependencyInjector.self.flowProvider.get(),
            appComponent.pickedStationResolverProvider.get() as PickedStationResolver,
            dependencyInjector.self.mainExecutor.get() as SchemeFocusRectUseCase,
            dependencyInjector.self.configProvider.get() as RatingPrompter,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        saved: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_station_card, parent, false)

    override fun onSaveInstanceState(bundle: Bundle) {
        // Only a StationCardResult carries a card position. Any other presenter state saves
        // nothing, so the key is absent on restore.
        val result = presenter.state.value as? StationCardResult
        if (result != null) {
            bundle.putParcelable("card-position", result.cardPosition)
        }
    }

    /**
     * The inflated card view is wrapped in a StationListHolder, which is the ServicesScreen type
     * the presenter works with.
     */
    override fun extractState(view: View): ServicesScreen = StationListHolder(view)
}
