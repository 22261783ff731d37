package ui.darkmode.chooser

import app.ad.screen.AdStateReducer
import app.binding.BindScope
import app.external.PanelCallbacks
import app.presenter.LifecyclePresenter
import app.main.DarkModeUtils
import app.main.PreferencesProvider
import io.reactivex.Completable
import app.statusbar.StatusBarController

class DarkModeChooserPresenter(
    statusBarController: StatusBarController,
    val preferencesProvider: PreferencesProvider,
    private val backNavigator: PanelCallbacks,
    val darkModeUseCase: DarkModeUtils) :
    LifecyclePresenter<DarkModeChooserViewState>(DarkModeChooserViewState(preferencesProvider.savedEnum)) {

    private val statusBar = statusBarController

    override fun createViewState(): StatusBarController = statusBar

    override fun handleLifecycleEvent(events: BindScope) {

        val backIntent = intent(BackIntentProperty)

        // Each toolbar navigation click returns to the root settings screen.
        events.add(backIntent.flatMapCompletable { backNavigator.backToRootSettingsFragment() })

        val changeDarkModeIntent = intent(ChangeDarkModeIntentProperty)

        // flatMapCompletable subscribes to every setDarkMode result, so repeated clicks reapply
        // the mode each time.
        events.add(changeDarkModeIntent.flatMapCompletable(::setDarkMode))

        // skip(1) ignores the first emission of the dark-mode preference. The starting state is built from
        // savedEnum in the constructor instead.
        events.add(preferencesProvider.observeDefaultValue().skip(1).doOnNext { strategy ->
            updateState { AdStateReducer(13).invoke(it, strategy) as DarkModeChooserViewState }
        }.ignoreElements())

    }

    /**
     * Deferred: the mode is stored under the key the chooser's state and the app's start read
     * (darkModeKey, by its name), then applyDarkMode runs, only when the returned Completable is
     * subscribed.
     */
    fun setDarkMode(strategy: DarkMode): Completable {
        return preferencesProvider.setPreference(preferencesProvider.defaultPreferences.darkModeKey, strategy.name)
            .andThen(Completable.create(DarkModeSubscriber(this, strategy)))
    }
}
