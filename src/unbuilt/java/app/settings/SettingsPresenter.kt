package app.settings

import androidx.lifecycle.Lifecycle
import app.advert.MetroKitSettings
import app.external.PanelCallbacks
import app.main.DarkModeUtils
import app.main.NfcLauncher
import app.main.NotificationPreferencesProvider
import app.main.PreferencesProvider
import app.map.MapSchemeComponent
import app.presenter.LifecyclePresenter
import app.binding.BindScope
import rating.RatingPrompter
import app.rx.sideEffect
import app.scheme.StringResourceProvider
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeLanguageHolder
import scheme.SchemeRepository
import app.statusbar.StatusBarController
import ui.darkmode.chooser.DarkMode
import ui.lifecycle2.ActivityScope
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * With no restored state, the initial state is built by blocking on the first value of each
 * preference stream, so construction waits until every one of them has emitted. A restored state
 * is used as-is.
 */
class SettingsPresenter(
    preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    preferredSchemeLanguageUseCase: SchemeLanguageHolder,
    private val preferencesProvider: PreferencesProvider,
    debugPreferences: MetroKitSettings,
    private val darkModeUseCase: DarkModeUtils,
    private val pushPreferenceUseCase: NotificationPreferencesProvider,
    private val nfcPreferenceUseCase: NfcLauncher,
    val navigator: PanelHost,
    private val localizationResolver: PanelCallbacks,
    private val languageProvider: StringResourceProvider,
    private val metricsLogging: MapSchemeComponent,
    private val statusBarController: StatusBarController,
    private val lifecycleProvider: ActivityScope,
    private val schemeRepository: SchemeRepository,
    private val rateAppScreenOpener: RatingPrompter,
    state: PreferencesRootViewState?
) : LifecyclePresenter<PreferencesRootViewState>(
    state ?: PreferencesRootViewState(
        null,
        null,
        preferencesProvider.preferences,
        pushPreferenceUseCase.observeNotificationsEnabled().blockingFirst(),
        preferencesProvider.observePreference(preferencesProvider.defaultPreferences.darkMode).blockingFirst(),
        nfcPreferenceUseCase.observeNfcEnabled().blockingFirst(),
        nfcPreferenceUseCase.launcherComponent != null,
        true,
        false,
        debugPreferences.settingsStore.readValue(debugPreferences.mapFromMapkitEnabled).blockingGet(),
        debugPreferences.observeDebugPanel().blockingGet()
    )
) {

    /** Emits whenever the stored preferences have to be read again. */
    private val reloadTrigger: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)

    // switchMap drops the previous store's component stream whenever the scheme store emits a new
    // store.
    private val preferredSchemeComponents =
        reduce(preferredSchemeComponentProvider.schemeStore.switchMap { it.observeComponents() }) { state, components ->
            state.copy(schemeComponents = localizationResolver.localize(components))
        }

    private val preferredSchemeLanguage =
        reduce(preferredSchemeLanguageUseCase.schemeLanguage) { state, language ->
            state.copy(schemeLanguage = languageProvider.getDisplayName(language))
        }

    // Reads the stored flag once and passes it to setMapkitEnabled. It completes after that single
    // call rather than tracking later changes.
    private val mapkitPreference: Completable =
        debugPreferences.settingsStore.readValue(debugPreferences.mapFromMapkitEnabled)
            .flatMapCompletable { enabled -> metricsLogging.setMapkitEnabled(enabled) }

    // reloadTrigger starts with a value, so the stream is read at once on subscribe. Each later
    // trigger re-subscribes through switchMap, dropping the old stream, so values changed
    // elsewhere are picked up.
    private val pushNotificationState =
        reduce(reloadTrigger.switchMap { pushPreferenceUseCase.observeNotificationsEnabled() }) { state, enabled ->
            state.copy(pushNotificationsEnabled = enabled)
        }

    private val nfcCardReaderState =
        reduce(reloadTrigger.switchMap { nfcPreferenceUseCase.observeNfcEnabled() }) { state, enabled ->
            state.copy(nfcCardReaderEnabled = enabled)
        }

    private val darkModeState =
        reduce(reloadTrigger.switchMap {
            preferencesProvider.observePreference(preferencesProvider.defaultPreferences.darkMode)
        }) { state, enabled ->
            state.copy(darkModeMode = enabled)
        }

    override fun createViewState(): StatusBarController = statusBarController

    // Each stream added to the registry is subscribed and disposed together with the others.
    override fun handleLifecycleEvent(registry: BindScope) {
        // Every ON_START re-emits on reloadTrigger, which re-reads the push, NFC and dark-mode
        // states.
        registry.add(
            lifecycleProvider.events
                .filter { it == Lifecycle.Event.ON_START }
                .switchMapCompletable { Completable.fromAction { reloadTrigger.onNext(Unit) } }
        )
        // switchMapCompletable disposes an unfinished navigation when the same click arrives
        // again.
        registry.add(intent(PreferencesRootView::languageClicks).switchMapCompletable { navigator.openLanguages() })
        registry.add(intent(PreferencesRootView::schemeClicks).switchMapCompletable { navigator.openSchemes() })
        registry.add(intent(PreferencesRootView::rateAppClicks).switchMapCompletable { rateAppScreenOpener.open() })
        registry.add(intent(PreferencesRootView::aboutClicks).switchMapCompletable { navigator.openAbout() })
        registry.add(intent(PreferencesRootView::feedbackClicks).switchMapCompletable { navigator.openFeedback() })
        // Opens map to true and closes to false, so the latest event decides debugPanelEnabled.
        registry.add(
            reduce(
                Observable.merge(
                    intent(PreferencesRootView::debugPanelOpens).map { true },
                    intent(PreferencesRootView::debugPanelCloses).map { false }
                )
            ) { state, expanded -> state.copy(debugPanelEnabled = expanded) }
        )
        // The state stores true only for DARK; every other mode stores false.
        // darkModeUseCase.apply() is invoked through sideEffect for each change.
        registry.add(
            reduce(intent(PreferencesRootView::darkModeChanges)) { state, darkMode ->
                state.copy(darkModeMode = darkMode == DarkMode.DARK)
            }.sideEffect { darkModeUseCase.apply() }
        )
        // A new toggle cancels a still-pending write of the previous value.
        registry.add(
            intent(PreferencesRootView::overSquareMapToggles)
                .doOnNext { }
                .switchMapCompletable { enabled -> preferencesProvider.setOverSquareMap(enabled) }
        )
        registry.add(intent(PreferencesRootView::clearCacheClicks).switchMapCompletable { schemeRepository.clearCache() })
        registry.add(intent(PreferencesRootView::licensesClicks).switchMapCompletable { navigator.openLicenses() })
        registry.add(intent(PreferencesRootView::pushNotificationToggles).switchMapCompletable(::changedPushNotification))
        registry.add(intent(PreferencesRootView::touchSelectStationToggles).switchMapCompletable(::changedTouchSelectStation))
        registry.add(intent(PreferencesRootView::nfcCardReaderToggles).switchMapCompletable(::changedNfcCardReader))
        registry.add(preferredSchemeComponents)
        registry.add(preferredSchemeLanguage)
        registry.add(mapkitPreference)
        registry.add(pushNotificationState)
        registry.add(nfcCardReaderState)
        registry.add(darkModeState)
        // never() neither emits nor completes, so doOnDispose fires only when the registry
        // disposes it, flushing metrics at teardown.
        registry.add(
            Observable.never<Unit>()
                .doOnSubscribe { }
                .doOnDispose { metricsLogging.flush() }
        )
    }

    private fun changedPushNotification(enabled: Boolean): Completable =
        pushPreferenceUseCase.setNotificationsEnabled(enabled)

    private fun changedTouchSelectStation(enabled: Boolean): Completable =
        preferencesProvider.setTouchSelectStation(enabled)

    private fun changedNfcCardReader(enabled: Boolean): Completable =
        nfcPreferenceUseCase.setNfcEnabled(enabled)
}
