/*
 * Builds five Completable pipelines in init and merges them into one in bind. Three of them wrap
 * the ON_START to ON_STOP activity events: they reset the scheme on invalidation, open the update
 * screen from the startup config, and open the rate-app screen. The other two open the routes list
 * on a full station selection and run scheme migrations. The three windowed pipelines share a
 * single activity-event subscription.
 */
package app.scheme4

import androidx.lifecycle.Lifecycle
import app.appscreens.RateAppScreenOpener
import app.appscreens.UpdateAppScreenOpener
import app.binding.BindScope as Holder
import app.di3.SchemeHolder as SchemeComponent
import app.di3.ScopedHolder
import app.legacy.SchemeLegacyDataUsageMigration
import app.legacy.schemeLegacyDataUsageMigration
import app.external.RouteListOpener
import app.external.SchemeOpener
import app.external.SchemeResetter
import app.navigation.SchemeNavigatorHolder
import app.navigation.ScreenNavigatorHolder
import app.scheme.stationselection.PickedStationResolver
import app.scheme.stationselection.SchemeStateActions
import app.scheme.stationselection.StationsSelectionProperty
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeStore
import app.ui.lifecycle2.between
import io.reactivex.Completable
import io.reactivex.Maybe
import startup.StartupConfigParser
import ui.lifecycle2.ActivityScope

class SchemeViewModel(

    lifecycleProvider: ActivityScope, preferredSchemeComponentProvider: PreferredSchemeComponentProvider, schemeInvalidationNotifier: SchemeStore,

    stationSelectionUseCase: PickedStationResolver, startupController: StartupConfigParser,

    stationPickUseCase: SchemeStateActions, val routeListOpener: RouteListOpener,

    val schemeResetter: SchemeResetter, val routeResetter: SchemeNavigatorHolder,

    val stationResetter: ScreenNavigatorHolder, val searchResetter: SchemeOpener, val updateAppScreenOpener: UpdateAppScreenOpener,

    val rateAppScreenOpener: RateAppScreenOpener

): ScopedHolder()
{

    /**
     * These are declared without initialisers and assigned only in init, which runs during
     * construction, so bind always sees them set.
     */
    val lifecycleState: Completable

    val stationSelectionState: Completable

    val schemeStateUpdates: Completable

    val startupState: Completable

    val updateState: Completable

    override fun bind(holder: Holder) = with(holder)
    {
        // mergeArray subscribes to all five at once; an error in any one ends the merged
        // Completable and disposes the rest.
        add(Completable.mergeArray(lifecycleState, stationSelectionState, schemeStateUpdates, startupState, updateState))
    }

    init
    {

        // share() lets the three between() pipelines use one upstream activity subscription for as
        // long as any of them is subscribed.
        val activityEvents = lifecycleProvider.activityFlow.share()

        // A mapper built with flag 1 takes SchemeMapper's non-zero path: it casts its input to
        // Unit and returns schemeResetter.reset(). ignoreElements keeps only completion or an
        // error.
        lifecycleState = activityEvents.between(Lifecycle.Event.ON_START to Lifecycle.Event.ON_STOP)
        {
            schemeInvalidationNotifier.onInvalidated(SchemeMapper(this@SchemeViewModel, 1)).toObservable<Any>()
        }.ignoreElements()

        // Each later selection that has both its From and To stations opens the routes list (the
        // selection found at subscription opened it already).
        stationSelectionState = stationSelectionUseCase.stateRepo.observeState(StationsSelectionProperty.instance).skip(1).filter({ selection -> selection.first != null && selection.second != null }).flatMapCompletable({ routeListOpener.openRouteList() })

        // Runs the legacy data migration of every scheme component that gets selected.
        schemeStateUpdates = preferredSchemeComponentProvider.schemeState.map { (it as SchemeComponent).schemeLegacyDataUsageMigration }.flatMapCompletable(SchemeLegacyDataUsageMigration::migration)

        // Mode 0 opens the update screen with the startup config's minimum version, scoped to the
        // same ON_START to ON_STOP pair.
        // No config, or none with an Android part, opens nothing.
        startupState = activityEvents.between(Lifecycle.Event.ON_START to Lifecycle.Event.ON_STOP)
        {
            // parse runs only at subscription, so the config is read again in each window. A null
            // result completes the Maybe empty, and the Completable cast depends on mode 0
            // returning Completable.defer.
            Maybe.fromCallable { startupController.parse(startupController.controller.config) }
                .flatMapCompletable { SchemeMapper(this@SchemeViewModel, 0)(it) as Completable }.toObservable<Any>()
        }.ignoreElements()

        // openWhenReady is requested again for each ON_START to ON_STOP window, and only its
        // completion or error is kept.
        updateState = activityEvents.between(Lifecycle.Event.ON_START to Lifecycle.Event.ON_STOP)
        {
            rateAppScreenOpener.openWhenReady().toObservable<Any>()
        }.ignoreElements()

    }
}
