package app.debug

import Ya.M_2
import route.ad.overtop.AdPlacement
import app.advert.AdvertSettings
import app.advert.MetroKitSettings
import app.localization.LocalizationResolver
import app.main.PreferencesProvider
import app.presenter.LifecyclePresenter
import app.rx.DisposableScope
import app.scheme2.PreferredSchemeComponentProvider
import app.settings.SwitchFunction2
import app.station.card.ValueMapper
import app.statusbar.StatusBarController
import com.yandex.metrokit.metrokit.MetroKit
import q7.d_2
import io.reactivex.internal.functions.Functions

/**
 * A manager which allows making some debug-only interactions.
 */
class DebugMenuComponent(
    metroKit: MetroKit,
    val preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    val debugPreferences: MetroKitSettings,
    val navigator: DebugMenuNavigator,
    val localizationResolver: LocalizationResolver,
    override val statusBarController: StatusBarController,
    val preferenceProvider: PreferencesProvider,
    val dataProvider: d_2,
    val adDebugManager: AdvertSettings
) : LifecyclePresenter<DebugPanelViewState>(
    buildViewState(metroKit, debugPreferences, adDebugManager)
) {

    /**
     * Every subscription is tied to this scope, so all menu actions stop handling input together
     * when the scope ends.
     */
    override fun handleLifecycleEvent(scope: DisposableScope) {
        scope.subscribeCompletable(
            observeActions(AccountItemViews).switchMapCompletable(debugPreferences::setMetroKitLoggingEnabled)
        )

        scope.subscribeCompletable(
            observeActions(AccountInfo).switchMapCompletable(debugPreferences::setErrorOnAssertionEnabled)
        )

        scope.subscribeCompletable(
            observeActions(ChooserMarker).switchMapCompletable(debugPreferences::setMapFromMapKitEnabled)
        )

        scope.subscribeCompletable(
            observeActions(ChooserMarkerExt).switchMapCompletable(adDebugManager::setAdvertkitEnvironment)
        )

        // Every ad source has two editable values
        for (placement in AdPlacement.values()) {
            // Each action is keyed by placement and value index 0 or 1, and the handler gets the
            // same pair, so an edit always lands on the value that was changed.
            scope.subscribeCompletable(
                observeActions(BadgeLayoutSetup(placement, 0)).switchMapCompletable(RemoteCommandService(this, placement, 0))
            )
            scope.subscribeCompletable(
                observeActions(BadgeLayoutSetup(placement, 1)).switchMapCompletable(RemoteCommandService(this, placement, 1))
            )
        }

        scope.subscribeCompletable(
            observeActions(ChooserLocaleLambda).switchMapCompletable(adDebugManager::setAdsSdkEnabled)
        )

        scope.subscribeCompletable(
            observeActions(ChooserBrandingLambda).switchMapCompletable(adDebugManager::setMapkitAdvertEnabled)
        )

        scope.subscribeCompletable(
            observeActions(AccountsUpdater).switchMapCompletable(debugPreferences::setDarkModeAutoAvailable)
        )

        scope.subscribeCompletable(
            observeActions(ChooserRenderLambda).switchMapCompletable(debugPreferences::setSchemeFocusRectOutlineEnabled)
        )

        scope.subscribeCompletable(
            observeActions(ChooserSuspendLambda).switchMapCompletable(debugPreferences::setSchemeDrawCameraTargetEnabled)
        )

        scope.subscribeCompletable(
            observeActions(ChooserContentWrapper).switchMapCompletable(debugPreferences::setViaPointsEnabled)
        )

        // CompletableMapper indices 0 to 5 are each wired once here; reusing an index would give
        // two actions the same handler.
        scope.subscribeCompletable(observeActions(ServiceSession).switchMapCompletable(CompletableMapper(this, 4)))

        scope.subscribeCompletable(observeActions(IntWrapper).switchMapCompletable(CompletableMapper(this, 5)))

        scope.subscribeCompletable(observeActions(RouteItem).switchMapCompletable(CompletableMapper(this, 0)))

        // This action and the next go through subscribeObservable with doOnNext instead of the
        // switchMapCompletable form.
        scope.subscribeObservable(observeActions(ImmediateAccountsRetriever).doOnNext(CompletableMapper(this, 1)))

        scope.subscribeObservable(observeActions(SideEffectActionSelector).doOnNext(CompletableMapper(this, 2)))

        scope.subscribeCompletable(observeActions(IntentHandler).switchMapCompletable(CompletableMapper(this, 3)))

        // The panel state is reduced from the preferred scheme stream, so scheme changes reach the
        // view while the scope is alive.
        val flow = reduceState(
            preferredSchemeComponentProvider.schemeState.map(ValueMapper(12))
                .w(ValueMapper(13)),
            SwitchFunction2(2, this)
        )

        scope.subscribeObservable(flow)
    }

    companion object {

        /**
         * Runs once, from the constructor, before any subscription exists, so each value reflects
         * storage when the component is built.
         */
        private fun buildViewState(
            metroKit: MetroKit,
            debugPreferences: MetroKitSettings,
            adDebugManager: AdvertSettings
        ): DebugPanelViewState {
            val preferences = debugPreferences.preferences
            val errorOnAssertionEnabled = preferences.observeValue(debugPreferences.errorOnAssertionEnabled).b()
            val mapFromMapkit = preferences.observeValue(debugPreferences.mapFromMapkitEnabled).b()
            val adsPreferences = adDebugManager.preferences
            // The stored value is mapped to the ads environment before it is read
            val adsEnvironment = M_2(
                adsPreferences.observeValue(adDebugManager.environmentPref), ValueMapper(7), 0
            ).b()
            val darkModeAuto = preferences.observeValue(debugPreferences.darkModeAuto).b()
            // metroKit is not kept as a property; the version is read only here.
            val metroKitVersion = metroKit.getVersion()
            val metroKitLogging = preferences.observeValue(debugPreferences.metroKitLoggingEnabled).b()
            val schemeFocusRectOutline = preferences.observeValue(debugPreferences.schemeFocusRectOutline).b()
            val schemeDrawCameraTarget = preferences.observeValue(debugPreferences.schemeDrawCameraTarget).b()
            val leakCanaryEnabled = preferences.observeValue(debugPreferences.leakCanaryEnabled).b()
            val sdkEnabled = adsPreferences.observeValue(adDebugManager.sdkEnabled).b()
            val advertEnabled = adsPreferences.observeValue(adDebugManager.advertEnabled).b()
            // Map.getValue throws NoSuchElementException for a missing key, so both key maps must
            // cover every AdPlacement.
            val placementAltValues = AdPlacement.values().associateWith { source ->
                adsPreferences.observeValue(adDebugManager.placementAltValueKeys.getValue(source)).b()
            }
            val placementValues = AdPlacement.values().associateWith { source ->
                adsPreferences.observeValue(adDebugManager.placementValueKeys.getValue(source)).b()
            }
            val viaPointsEnabled = preferences.observeValue(debugPreferences.viaPointsEnabled).b()
            // Arguments are positional and must follow the DebugPanelViewState constructor order;
            // the null slot starts empty.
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
