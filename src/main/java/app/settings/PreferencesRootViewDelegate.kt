/*
 * Defines the settings root screen for the StatefulScreen base: it names the layout, wraps the
 * inflated view in a PreferencesRootViewHolder that renders PreferencesRootViewState, and builds
 * the SettingsPresenter. The presenter gets its collaborators from the application-level and
 * activity-level dependency components, along with the screen's state parameter. The holder only
 * draws state, while all settings logic stays with the presenter.
 */
package app.settings

import android.os.Parcelable
import android.view.View
import app.dispatch4.StatefulScreen
import app.di3.ActivityComponent
import app.main.DarkModeUtils
import app.main.NfcLauncher
import app.main.NotificationPreferencesProvider
import app.main.PreferencesProvider
import app.metro.scheme.SchemeManagerHolder
import app.advert.MetroKitSettings
import app.scheme.StringResourceProvider
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeLanguageHolder
import ui.lifecycle2.ActivityScope
import app.statusbar.StatusBarController
import ru.yandex.metro.R

class PreferencesRootViewDelegate : StatefulScreen<PreferencesRootViewState, PanelApi, SettingsPresenter>() {

    override val layoutResId: Int = R.layout.preferences_root_view

    override fun extractState(view: View): PreferencesRootViewHolder {
        return PreferencesRootViewHolder(view)
    }

    /**
     * screenParams may be null and is passed to the presenter unchanged, so the presenter decides
     * what to show when no state is supplied.
     */
    override fun createPresenter(screenParams: PreferencesRootViewState?): SettingsPresenter {
        val activityComponent = dependencyInjector
        val appComponent = activityComponent.appComponent
        val components: ActivityComponent = activityComponent.self
        // Each dependency comes from a provider and is cast to the type the constructor expects; a
        // provider whose object is not of that type makes this call throw ClassCastException. The
        // argument order has to match the SettingsPresenter constructor.
        return SettingsPresenter(
            appComponent.preferredSchemeComponentProviderProvider.get() as PreferredSchemeComponentProvider,
            appComponent.taskProvider.get() as SchemeLanguageHolder,
            appComponent.preferencesProviderProvider.get() as PreferencesProvider,
            appComponent.sdkBlockProvider.get() as MetroKitSettings,
            appComponent.darkModeUseCaseProvider.get() as DarkModeUtils,
            appComponent.notificationPreferencesProvider.get() as NotificationPreferencesProvider,
            appComponent.nfcPreferenceUseCaseProvider.get() as NfcLauncher,
            components.flowProvider.get(),
            appComponent.localizationResolverProvider.get(),
            appComponent.lockProvider.get() as StringResourceProvider,
            components.pendingRegistry.get() as StatusBarController,
            components.domainRouter.get() as ActivityScope,
            appComponent.webProvider.get() as SchemeManagerHolder,
            screenParams
        )
    }
}
