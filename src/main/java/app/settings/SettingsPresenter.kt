package app.settings

import androidx.lifecycle.Lifecycle
import app.advert.MetroKitSettings
import app.di3.SchemeHolder
import app.external.ExternalNavigator
import app.main.DarkModeUtils
import app.main.NfcLauncher
import app.main.PreferencesProvider
import app.ad.screen.AdStateReducer
import app.map.PanelAction
import app.metro.scheme.SchemeManagerHolder
import app.metro.scheme2.SchemeInfo
import app.parcel.LanguageCode
import app.presenter.LifecyclePresenter
import app.binding.BindScope
import app.scheme.StringResourceProvider
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeLanguageHolder
import app.statusbar.StatusBarController
import com.jakewharton.rxbinding2.view.RxView
import localization.LocalizationResolver
import ui.darkmode.chooser.DarkMode
import ui.mapcard.MapCardCallbacks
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
    private val nfcPreferenceUseCase: NfcLauncher,
    @JvmField val navigator: PanelHost,
    val textFormatter: LocalizationResolver,
    val languageProvider: StringResourceProvider,
    private val statusBarController: StatusBarController,
    private val lifecycleProvider: ActivityScope,
    private val schemeManager: SchemeManagerHolder,
    state: PreferencesRootViewState?
) : LifecyclePresenter<PreferencesRootViewState>(
    state ?: PreferencesRootViewState(
        null,
        null,
        preferencesProvider.savedEnum,
        preferencesProvider.observePreference(preferencesProvider.defaultPreferences.notificationsKey).blockingFirst() as Boolean,
        preferencesProvider.observePreference(preferencesProvider.defaultPreferences.pickPreference).blockingFirst() as Boolean,
        nfcPreferenceUseCase.observeNfcEnabled().blockingFirst(),
        nfcPreferenceUseCase.nfcAdapter != null,
        true,
        false,
        debugPreferences.preferenceManager.readValue<Boolean>(debugPreferences.darkModeAuto),
        debugPreferences.preferenceManager.readValue<Boolean>(debugPreferences.debugPanelActive)
    )
) {

    /** Emits whenever the stored preferences have to be read again (PanelTask 3). */
    @JvmField val stateSubject: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)

    /** The rate-app dialog over the scheme (PanelTask 4, after the settings close). */
    @JvmField val rateAppScreen = RateAppScreen(navigator)

    // switchMap follows the preferred scheme: each new component replaces the scheme row.
    private val preferredSchemeComponents =
        reduce(preferredSchemeComponentProvider.schemeState) { state, component ->
            StateReducer(this, 0).invoke(state, SchemeInfo((component as SchemeHolder).scheme.scheme.summary)) as PreferencesRootViewState
        }

    // The language is named in the app's own language.
    private val preferredSchemeLanguage =
        reduce(preferredSchemeLanguageUseCase.schemeLanguage) { state, language ->
            StateReducer(this, 1).invoke(state, language as LanguageCode) as PreferencesRootViewState
        }

    // stateSubject starts with a value, so the stream is read at once on subscribe. Each later
    // trigger re-subscribes through switchMap, dropping the old stream, so values changed
    // elsewhere are picked up.
    private val pushNotificationState =
        reduce(stateSubject.switchMap {
            preferencesProvider.observePreference(preferencesProvider.defaultPreferences.notificationsKey)
        }) { state, enabled ->
            AdStateReducer(18).invoke(state, enabled as Boolean) as PreferencesRootViewState
        }

    private val touchSelectStationState =
        reduce(stateSubject.switchMap {
            preferencesProvider.observePreference(preferencesProvider.defaultPreferences.pickPreference)
        }) { state, enabled ->
            AdStateReducer(16).invoke(state, enabled as Boolean) as PreferencesRootViewState
        }

    private val nfcCardReaderState =
        reduce(stateSubject.switchMap { nfcPreferenceUseCase.observeNfcEnabled() }) { state, enabled ->
            AdStateReducer(17).invoke(state, enabled) as PreferencesRootViewState
        }

    private val darkModeState =
        reduce(stateSubject.switchMap { preferencesProvider.observeDefaultValue() }) { state, darkMode ->
            state.copy(darkModeStrategy = darkMode)
        }

    override fun createViewState(): StatusBarController = statusBarController

    // Each stream added to the registry is subscribed and disposed together with the others.
    override fun handleLifecycleEvent(registry: BindScope) {
        // Every ON_START re-emits on stateSubject, which re-reads the push, touch, NFC and
        // dark-mode states.
        registry.add(
            lifecycleProvider.activityFlow
                .filter { it == Lifecycle.Event.ON_START }
                .switchMapCompletable { Completable.fromAction(PanelTask(this, 3)) }
        )
        // switchMapCompletable disposes an unfinished navigation when the same click arrives
        // again. The panel actions push the language chooser (21), the scheme chooser (24), the
        // about screen (9), the debug panel (25) and the dark mode chooser (18).
        registry.add(viewIntent(GoToLanguageChooserIntentFunction.INSTANCE).switchMapCompletable { Completable.fromAction(PanelTask(this, 5)) })
        registry.add(viewIntent(GoToSchemeChooserIntentFunction.INSTANCE).switchMapCompletable { Completable.fromAction(PanelTask(this, 6)) })
        registry.add(viewIntent(GoToAboutIntentRef).switchMapCompletable { Completable.fromAction(PanelTask(this, 2)) })
        // The rate app row (the first commit's rateAppClicks) closes the settings, then the rate app
        // dialog shows over the scheme.
        registry.add(intent { view: PreferencesRootViewHolder -> RxView.clicks(view.rateApp) }.switchMapCompletable {
            Completable.fromAction(PanelTask(this, 4))
        })
        registry.add(viewIntent(GoToDebugPanelIntentRef).switchMapCompletable { Completable.fromAction(PanelTask(this, 0)) })
        registry.add(viewIntent(GoToDarkModeIntentFunction.INSTANCE).switchMapCompletable { open(18) })
        // The old switch (no auto mode) stores the mode it turns to and applies it at once.
        registry.add(
            viewIntent(ChangeDarkModeIntentRef)
                .switchMapCompletable { darkMode -> changedDarkMode(darkMode as DarkMode) }
        )
        // The clear history dialog shows on the button and hides on any closing.
        registry.add(reduce(viewIntent(ShowClearHistoryDialogRef)) { state, _ -> state.copy(isClearHistoryDialogShown = true) })
        registry.add(reduce(viewIntent(HideClearHistoryDialogRef)) { state, _ -> AdStateReducer(15).invoke(state, null) as PreferencesRootViewState })
        // The dialog's confirmation clears the stations' and routes' usage (the search's most used
        // stations and last route), on the scheme manager's thread.
        registry.add(viewIntent(ClearHistoryRef).switchMapCompletable {
            Completable.fromAction { schemeManager.schemeManager.clearSchemeUsageData() }.subscribeOn(schemeManager.mainThreadScheduler)
        })
        registry.add(viewIntent(GoToFeedbackIntentRef).switchMapCompletable { Completable.fromAction { (navigator as MapCardCallbacks).openFeedback() } })
        registry.add(viewIntent(PushNotificationChangeIntentRef).switchMapCompletable { enabled -> changedPushNotification(enabled as Boolean) })
        registry.add(viewIntent(TouchStationChangeIntentRef).switchMapCompletable { enabled -> changedTouchSelectStation(enabled as Boolean) })
        registry.add(viewIntent(NfcCardReadIntentFunction.INSTANCE).switchMapCompletable { enabled -> changedNfcCardReader(enabled as Boolean) })
        registry.add(preferredSchemeComponents)
        registry.add(preferredSchemeLanguage)
        registry.add(pushNotificationState)
        registry.add(touchSelectStationState)
        registry.add(nfcCardReaderState)
        registry.add(darkModeState)
    }

    /** The intents that a [PreferencesRootView] reference reads off the bound view. */
    private fun viewIntent(reference: (PreferencesRootView) -> Any?): Observable<Any> =
        intent { view: PreferencesRootView -> reference(view) as Observable<Any> }

    /** Each value of [source] reduced into the state while the screen is bound. */
    private fun <T> reduce(
        source: Observable<T>,
        reducer: (PreferencesRootViewState, T) -> PreferencesRootViewState
    ): Observable<T> = source.doOnNext { value -> updateState { reducer(it, value) } }

    /** Posts panel action [id] to the navigator, which is also the app's ExternalNavigator. */
    private fun open(id: Int): Completable =
        Completable.fromAction { (navigator as ExternalNavigator).post(PanelAction(id)) }

    private fun changedDarkMode(darkMode: DarkMode): Completable =
        preferencesProvider.setPreference(preferencesProvider.defaultPreferences.darkModeKey, darkMode.name)
            .andThen(Completable.fromAction { darkModeUseCase.applyDarkMode(darkMode) })

    private fun changedPushNotification(enabled: Boolean): Completable =
        preferencesProvider.setPreference(preferencesProvider.defaultPreferences.notificationsKey, enabled)

    private fun changedTouchSelectStation(enabled: Boolean): Completable =
        preferencesProvider.setTouchSelectStation(enabled)

    private fun changedNfcCardReader(enabled: Boolean): Completable =
        nfcPreferenceUseCase.setNfcEnabled(enabled)
}
