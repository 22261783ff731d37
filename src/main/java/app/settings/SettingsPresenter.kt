package app.settings

import androidx.lifecycle.Lifecycle
import app.advert.MetroKitSettings
import app.di3.SchemeHolder
import app.external.DebugCallbacks
import app.main.DarkModeUtils
import app.main.NfcLauncher
import app.main.NotificationPreferencesProvider
import app.main.PreferencesProvider
import app.ad.screen.AdStateReducer
import app.metro.scheme.SchemeManagerHolder
import app.metro.scheme2.SchemeInfo
import app.parcel.LanguageCode
import app.presenter.LifecyclePresenter
import app.binding.BindScope
import app.scheme.StringResourceProvider
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeLanguageHolder
import app.statusbar.StatusBarController
import com.jakewharton.rxbinding3.view.clicks
import localization.LocalizationResolver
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
    @JvmField val preferences: PreferencesProvider,
    @JvmField val debugPreferences: MetroKitSettings,
    @JvmField val darkMode: DarkModeUtils,
    private val pushPreferenceUseCase: NotificationPreferencesProvider,
    val nfcPreferenceUseCase: NfcLauncher,
    @JvmField val navigator: PanelHost,
    val textFormatter: LocalizationResolver,
    val languageProvider: StringResourceProvider,
    private val statusBarController: StatusBarController,
    private val lifecycleProvider: ActivityScope,
    @JvmField val storeHolder: SchemeManagerHolder,
    state: PreferencesRootViewState?
) : LifecyclePresenter<PreferencesRootViewState>(
    state ?: PreferencesRootViewState(
        null,
        null,
        preferences.savedEnum,
        pushPreferenceUseCase.observeNotificationsEnabled().blockingFirst(),
        preferences.observePreference(preferences.defaultPreferences.pickPreference).blockingFirst() as Boolean,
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

    /** The feedback row's command: the feedback page (SwitchFunction1 11). */
    @JvmField val primaryCommand = SettingsCommand { (navigator as MapCardCallbacks).openFeedback() }

    /** The toolbar's back command: the settings close (SwitchFunction1 14). */
    @JvmField val secondaryCommand = SettingsCommand { (navigator as DebugCallbacks).goBack() }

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
    // elsewhere are picked up. The push row is on only while the system also lets the app notify.
    private val pushNotificationState =
        reduce(stateSubject.switchMap { pushPreferenceUseCase.observeNotificationsEnabled() }) { state, enabled ->
            AdStateReducer(18).invoke(state, enabled) as PreferencesRootViewState
        }

    private val touchSelectStationState =
        reduce(stateSubject.switchMap {
            preferences.observePreference(preferences.defaultPreferences.pickPreference)
        }) { state, enabled ->
            AdStateReducer(16).invoke(state, enabled as Boolean) as PreferencesRootViewState
        }

    private val nfcCardReaderState =
        reduce(stateSubject.switchMap { nfcPreferenceUseCase.observeNfcEnabled() }) { state, enabled ->
            AdStateReducer(17).invoke(state, enabled) as PreferencesRootViewState
        }

    // The dark mode row follows the chosen mode, and shows the chooser or the older switch as the
    // debug settings' auto mode flag says (SwitchFunction1 15, then 13 over SwitchFunction2 0).
    private val darkModeState =
        stateSubject.switchMap { step(15)(it) as Observable<*> }.switchMapCompletable { step(13)(it) as Completable }

    override fun createViewState(): StatusBarController = statusBarController

    // Each stream added to the registry is subscribed and disposed together with the others.
    // The intents run the presenter's steps (SwitchFunction1, kind by intent).
    override fun handleLifecycleEvent(registry: BindScope) {
        // Every ON_START re-emits on stateSubject, which re-reads the push, touch, NFC and
        // dark-mode states.
        registry.add(
            lifecycleProvider.activityFlow
                .filter { it == Lifecycle.Event.ON_START }
                .switchMapCompletable(completable(7))
        )
        // switchMapCompletable disposes an unfinished navigation when the same click arrives
        // again. The panel actions push the language chooser (21), the scheme chooser (24), the
        // about screen (9), the debug panel (25) and the dark mode chooser (18).
        registry.add(viewIntent(GoToLanguageChooserIntentFunction.INSTANCE).switchMapCompletable(completable(10)))
        registry.add(viewIntent(GoToSchemeChooserIntentFunction.INSTANCE).switchMapCompletable(completable(9)))
        registry.add(viewIntent(GoToAboutIntentRef).switchMapCompletable(completable(3)))
        // The rate app row (the view's rateAppClicks) closes the settings, then the rate app
        // dialog shows over the scheme.
        registry.add(intent { view: PreferencesRootViewHolder -> view.rateApp.clicks() }.switchMapCompletable(completable(8)))
        registry.add(viewIntent(GoToDebugPanelIntentRef).switchMapCompletable(completable(5)))
        registry.add(viewIntent(GoToDarkModeIntentFunction.INSTANCE).switchMapCompletable(completable(0)))
        // The old switch (no auto mode) stores the mode it turns to and applies it at once.
        registry.add(viewIntent(ChangeDarkModeIntentRef).switchMapCompletable(completable(1)))
        // The clear history dialog shows on the button and hides on any closing.
        registry.add(reduce(viewIntent(ShowClearHistoryDialogRef)) { state, _ -> state.copy(isClearHistoryDialogShown = true) })
        registry.add(reduce(viewIntent(HideClearHistoryDialogRef)) { state, _ -> AdStateReducer(15).invoke(state, null) as PreferencesRootViewState })
        // The dialog's confirmation clears the stations' and routes' usage (the search's most used
        // stations and last route), on the scheme manager's thread.
        registry.add(viewIntent(ClearHistoryRef).switchMapCompletable(completable(2)))
        registry.add(viewIntent(GoToFeedbackIntentRef).switchMapCompletable(completable(11)))
        registry.add(viewIntent(BackIntentFunction.INSTANCE).switchMapCompletable(completable(14)))
        registry.add(viewIntent(PushNotificationChangeIntentRef).switchMapCompletable { enabled -> changedPushNotification(enabled as Boolean) })
        registry.add(viewIntent(TouchStationChangeIntentRef).switchMapCompletable { enabled -> changedTouchSelectStation(enabled as Boolean) })
        // A refused NFC setting shows the NFC dialog (SwitchFunction1 6, PanelTask 8).
        registry.add(viewIntent(NfcCardReadIntentFunction.INSTANCE).switchMapCompletable { enabled ->
            changedNfcCardReader(enabled as Boolean).onErrorResumeNext(completable(6))
        })
        registry.add(preferredSchemeComponents)
        registry.add(preferredSchemeLanguage)
        registry.add(pushNotificationState)
        registry.add(touchSelectStationState)
        registry.add(nfcCardReaderState)
        registry.add(darkModeState)
    }

    /** SwitchFunction1's step of [kind] for each value. */
    private fun step(kind: Int): (Any?) -> Any? = SwitchFunction1(this, kind)

    private fun completable(kind: Int): (Any) -> Completable = { step(kind)(it) as Completable }

    /** The intents that a [PreferencesRootView] reference reads off the bound view. */
    private fun viewIntent(reference: (PreferencesRootView) -> Any?): Observable<Any> =
        intent { view: PreferencesRootView -> reference(view) as Observable<Any> }

    /** Each value of [source] reduced into the state while the screen is bound. */
    private fun <T> reduce(
        source: Observable<T>,
        reducer: (PreferencesRootViewState, T) -> PreferencesRootViewState
    ): Observable<T> = source.doOnNext { value -> updateState { reducer(it, value) } }

    /** [source]'s values reduced into the state by [reducer] (SwitchFunction1 13's). */
    fun combineState(source: Observable<*>, reducer: (Any?, Any?) -> Any?): Observable<*> =
        reduce(source) { state, value -> reducer(state, value) as PreferencesRootViewState }

    private fun changedPushNotification(enabled: Boolean): Completable =
        pushPreferenceUseCase.setNotificationsEnabled(enabled)

    private fun changedTouchSelectStation(enabled: Boolean): Completable =
        preferences.setTouchSelectStation(enabled)

    /** Stores the NFC switch, then turns the NFC launcher alias on or off (SchemeWindowActionAdapter 1). */
    private fun changedNfcCardReader(enabled: Boolean): Completable =
        SchemeWindowActionAdapter(
            1, this, SettingsPresenter::class.java, "changedNfcCardReader", "changedNfcCardReader(Z)Lio/reactivex/Completable;", 0, 1
        )(enabled) as Completable
}
