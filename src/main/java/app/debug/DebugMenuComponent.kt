/*
 * Backs a debug panel: the constructor reads the current debug and advertising preferences once
 * and builds the first DebugPanelViewState from them. It waits on the first value of each
 * preference stream. When the panel binds, handleLifecycleEvent turns each control's stream from
 * the view into a write to MetroKitSettings or AdvertSettings, or into a DebugPanelAction. It adds
 * every subscription to the given BindScope, so each lasts as long as that scope keeps it. One
 * further subscription pushes scheme summaries from PreferredSchemeComponentProvider into the view
 * state through updateState.
 */
package app.debug

import route.ad.overtop.AdPlacement
import app.advert.AdvertSettings
import app.advert.MapRegion
import app.advert.MetroKitSettings
import localization.LocalizationResolver
import app.main.PreferencesProvider
import app.presenter.LifecyclePresenter
import app.binding.BindScope
import app.scheme2.PreferredSchemeComponentProvider
import app.settings.SwitchFunction2
import app.station.card.ValueMapper
import app.statusbar.StatusBarController
import com.yandex.metrokit.metrokit.MetroKit
import app.scheduling.Scheduler
import io.reactivex.Observable
import io.reactivex.Completable

/**
 * A manager which allows making some debug-only interactions.
 */
internal class DebugMenuComponent(
    metroKit: MetroKit,
    val preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    val debugPreferences: MetroKitSettings,
    val navigator: ScreenActionSource,
    val localizationResolver: LocalizationResolver,
    val statusBarController: StatusBarController,
    val preferenceProvider: PreferencesProvider,
    val dataProvider: Scheduler,
    val adDebugManager: AdvertSettings
) : LifecyclePresenter<DebugPanelViewState>(
    buildViewState(metroKit, debugPreferences, adDebugManager)
) {

    override fun createViewState(): StatusBarController = statusBarController

    /** The stream that [reference] reads from the bound panel view. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> observeActions(reference: (Any?) -> Any?): Observable<T> =
        intent { view: ScreenTextSource -> reference.invoke(view) as Observable<T> }

    /**
     * Each scope.add registers one independent stream. With switchMapCompletable, a new value that
     * arrives while the previous write's Completable is still running disposes that write, so only
     * the latest value's write is sure to finish. For example, switching a toggle on and then off
     * quickly leaves the off write as the one that completes.
     */
    override fun handleLifecycleEvent(scope: BindScope) {
        scope.add(
            observeActions<Boolean>(MetroKitLoggingEnabledRef).switchMapCompletable(debugPreferences::setMetroKitLoggingEnabled)
        )

        scope.add(
            observeActions<Boolean>(ErrorOnAssertionEnabledRef).switchMapCompletable(debugPreferences::setErrorOnAssertionEnabled)
        )

        scope.add(
            observeActions<Boolean>(MapFromMapKitEnabledRef).switchMapCompletable(debugPreferences::setMapFromMapKitEnabled)
        )

        // The environment arrives as a MapRegion, the same type buildViewState maps the stored
        // environment into, so the panel reads and writes one type.
        scope.add(
            observeActions<MapRegion>(AdverkitEnvironmentRef).switchMapCompletable(adDebugManager::setAdvertkitEnvironment)
        )

        // Every ad source has two editable values
        for (placement in AdPlacement.values()) {
            // The same index goes to SourceIntentMapper and to QueryMapper, so the stream of the
            // field with that index feeds the handler built with that index.
            scope.add(
                observeActions<String>(SourceIntentMapper(placement, 0)).switchMapCompletable { QueryMapper(this, placement, 0)(it) as Completable }
            )
            // This is the second editable value of the same placement, with index 1 on both sides.
            // With N placements the loop adds 2N subscriptions.
            scope.add(
                observeActions<String>(SourceIntentMapper(placement, 1)).switchMapCompletable { QueryMapper(this, placement, 1)(it) as Completable }
            )
        }

        scope.add(
            observeActions<Boolean>(AdsSdkBannerEnableRef).switchMapCompletable(adDebugManager::setAdsSdkEnabled)
        )

        scope.add(
            observeActions<Boolean>(MapkitBannerEnableRef).switchMapCompletable(adDebugManager::setMapkitAdvertEnabled)
        )

        scope.add(
            observeActions<Boolean>(AutoDarkModeAvailableRef).switchMapCompletable(debugPreferences::setDarkModeAutoAvailable)
        )

        scope.add(
            observeActions<Boolean>(SchemeFocusRectOutlineRef).switchMapCompletable(debugPreferences::setSchemeFocusRectOutlineEnabled)
        )

        scope.add(
            observeActions<Boolean>(SchemeDrawCameraTargetRef).switchMapCompletable(debugPreferences::setSchemeDrawCameraTargetEnabled)
        )

        scope.add(
            observeActions<Boolean>(ViaPointsEnabledRef).switchMapCompletable(debugPreferences::setViaPointsEnabled)
        )

        // Unit streams carry only the click, and DebugPanelAction picks the action by its integer.
        // Because the result is switch-mapped as a Completable, a later click disposes an action
        // that is still running.
        scope.add(observeActions<Unit>(LeakCanaryEnabledRef).switchMapCompletable { DebugPanelAction(this, 4)(it) as Completable })

        scope.add(observeActions<Unit>(BackRef).switchMapCompletable { DebugPanelAction(this, 5)(it) as Completable })

        scope.add(observeActions<Unit>(ResetUpdateDialogShownRef).switchMapCompletable { DebugPanelAction(this, 0)(it) as Completable })

        // This action and the next go through subscribeObservable with doOnNext instead of the
        // switchMapCompletable form.
        scope.add(observeActions<Unit>(CrashJavaRef).doOnNext { DebugPanelAction(this, 1)(it) })

        // doOnNext runs the action as a side effect for each emission and waits on no result.
        scope.add(observeActions<Unit>(CrashNativeRef).doOnNext { DebugPanelAction(this, 2)(it) })

        scope.add(observeActions<Unit>(GoToExperimentsRef).switchMapCompletable { DebugPanelAction(this, 3)(it) as Completable })

        // Only scheme states that pass ValueMapper(12) reach the map step. That step's result is
        // force-unwrapped with !!, so a null there throws inside the stream. updateState merges
        // each summary that gets through into the current view state.
        val flow = preferredSchemeComponentProvider.schemeState.filter { ValueMapper(12)(it) as Boolean }
            .map { ValueMapper(13)(it)!! }
            .doOnNext { summary -> updateState { SwitchFunction2(2, this)(it, summary) as DebugPanelViewState } }

        scope.add(flow)
    }

    companion object {

        /**
         * This runs once, from the constructor's superclass call, before the instance exists, so
         * it lives in the companion and takes its inputs as parameters. Each blockingFirst blocks
         * the calling thread until its preference stream emits, so construction waits on every
         * stored value.
         */
        private fun buildViewState(
            metroKit: MetroKit,
            debugPreferences: MetroKitSettings,
            adDebugManager: AdvertSettings
        ): DebugPanelViewState {
            val preferences = debugPreferences.preferenceManager
            // The cast to Boolean throws ClassCastException if the stored value has another type.
            // The same holds for every cast below.
            val errorOnAssertionEnabled = preferences.observeValue(debugPreferences.errorOnAssertionEnabled).blockingFirst() as Boolean
            val mapFromMapkit = preferences.observeValue(debugPreferences.mapFromMapkitEnabled).blockingFirst() as Boolean
            // Ad values come from the ads preference manager, which is separate from the debug
            // preference manager above.
            val adsPreferences = adDebugManager.preferenceManager
            // The stored value is mapped to the ads environment before it is read
            val adsEnvironment = adsPreferences.observeValue(adDebugManager.environmentPref)
                .map { ValueMapper(7)(it) as MapRegion }.blockingFirst()
            val darkModeAuto = preferences.observeValue(debugPreferences.darkModeAuto).blockingFirst() as Boolean
            val metroKitVersion = metroKit.getVersion()
            val metroKitLogging = preferences.observeValue(debugPreferences.metrokitLoggingEnabled).blockingFirst() as Boolean
            val schemeFocusRectOutline = preferences.observeValue(debugPreferences.schemeFocusRectOutline).blockingFirst() as Boolean
            val schemeDrawCameraTarget = preferences.observeValue(debugPreferences.schemeDrawCameraTarget).blockingFirst() as Boolean
            val leakCanaryEnabled = preferences.observeValue(debugPreferences.leakCanaryEnabled).blockingFirst() as Boolean
            val sdkEnabled = adsPreferences.observeValue(adDebugManager.sdkEnabled).blockingFirst() as Boolean
            val advertEnabled = adsPreferences.observeValue(adDebugManager.advertEnabled).blockingFirst() as Boolean
            // associateWith builds one entry per placement. getValue throws NoSuchElementException
            // if blockIdPrefs has no entry for a placement.
            val placementAltValues = AdPlacement.values().associateWith { source ->
                adsPreferences.observeValue(adDebugManager.blockIdPrefs.getValue(source)).blockingFirst() as String
            }
            // These values come from pageIdPrefs, and this map is passed to the view state before
            // the blockIdPrefs map.
            val placementValues = AdPlacement.values().associateWith { source ->
                adsPreferences.observeValue(adDebugManager.pageIdPrefs.getValue(source)).blockingFirst() as String
            }
            val viaPointsEnabled = preferences.observeValue(debugPreferences.viaPointsEnabled).blockingFirst() as Boolean
            // The arguments are positional, so their order must follow the DebugPanelViewState
            // constructor. The two literals and the null are fixed rather than read from
            // preferences.
            return DebugPanelViewState(
                "3.7.9",
                2568500,
                errorOnAssertionEnabled,
                mapFromMapkit,
                metroKitVersion,
                metroKitLogging,
                darkModeAuto,
                null,
                schemeFocusRectOutline,
                schemeDrawCameraTarget,
                leakCanaryEnabled,
                advertEnabled,
                sdkEnabled,
                placementValues,
                placementAltValues,
                adsEnvironment,
                viaPointsEnabled
            )
        }
    }
}
