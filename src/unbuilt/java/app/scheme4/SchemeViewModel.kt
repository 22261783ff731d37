package app.scheme4

import androidx.lifecycle.Lifecycle
import app.appscreens.RateAppScreenOpener
import app.appscreens.UpdateAppScreenOpener
import app.binding.BindScope as Holder
import app.component.SchemeComponent
import app.di3.ScopedHolder
import app.legacy.SchemeLegacyDataUsageMigration
import app.lifecycle.LifecycleProvider
import app.lifecycle.transform
import app.external.RouteListOpener
import app.external.SchemeResetter
import app.navigation.SearchResetter
import app.reset.RouteResetter
import app.reset.StationResetter
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme.SchemeInvalidationNotifier
import app.startup.StartupController
import app.station.SelectedStationQuery
import app.station.StationPickUseCase
import app.station.StationSelectionUseCase
import io.reactivex.Completable

class SchemeViewModel(

    lifecycleProvider: LifecycleProvider, preferredSchemeComponentProvider: PreferredSchemeComponentProvider, schemeInvalidationNotifier: SchemeInvalidationNotifier,

    stationSelectionUseCase: StationSelectionUseCase, startupController: StartupController,

    stationPickUseCase: StationPickUseCase, val routeListOpener: RouteListOpener,

    val schemeResetter: SchemeResetter, val routeResetter: RouteResetter,

    val stationResetter: StationResetter, val searchResetter: SearchResetter, val updateAppScreenOpener: UpdateAppScreenOpener,

    val rateAppScreenOpener: RateAppScreenOpener

): ScopedHolder()
{

    /**
     * Each of these vals is assigned once in init, before bind can use them.
     */
    val lifecycleState: Completable

    val stationSelectionState: Completable

    val schemeStateUpdates: Completable

    val startupState: Completable

    val updateState: Completable

    override fun bind(holder: Holder) = with(holder)
    {
        // All five are handed to the holder together in one add call.
        add(Completable.f(lifecycleState, stationSelectionState, schemeStateUpdates, startupState, updateState))
    }

    init
    {

        // One activity flow is shared by the three lifecycle-scoped bindings below.
        val activityEvents = lifecycleProvider.activityFlow.t()

        // Scoped to the ON_START to ON_STOP pair; mode 1 resets the scheme on each invalidation.
        lifecycleState = activityEvents.transform(Lifecycle.Event.ON_START to Lifecycle.Event.ON_STOP)
        {
            schemeInvalidationNotifier.onInvalidated(SchemeMapper(this@SchemeViewModel, 1))
        }

        // Picks go to onStationPicked along with routeListOpener; hasStation is the check supplied
        // for each selection.
        stationSelectionState = bb.W_2(stationSelectionUseCase.selectionState.observe(SelectedStationQuery), 1).filter({ selection -> selection.hasStation() }).flatMapCompletable({ selection -> stationPickUseCase.onStationPicked(selection, routeListOpener) })

        // Runs the legacy data migration of every scheme component that gets selected.
        schemeStateUpdates = preferredSchemeComponentProvider.schemeState.map(SchemeComponent::schemeLegacyDataUsageMigration).flatMapCompletable(SchemeLegacyDataUsageMigration::migration)

        // Mode 0 opens the update screen with the startup config's minimum version, scoped to the
        // same ON_START to ON_STOP pair.
        startupState = activityEvents.transform(Lifecycle.Event.ON_START to Lifecycle.Event.ON_STOP)
        {
            startupController.onStartup(SchemeMapper(this@SchemeViewModel, 0))
        }

        // The rate-app request is scoped to the same ON_START to ON_STOP pair.
        updateState = activityEvents.transform(Lifecycle.Event.ON_START to Lifecycle.Event.ON_STOP)
        {
            rateAppScreenOpener.openWhenReady()
        }

    }
}
