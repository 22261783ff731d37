/*
 * Fragment that builds the debug menu's presenter from injected providers and wraps its view in
 * DebugPanelViewHolder. createPresenter pulls each dependency from either the app-level or the
 * screen-level component. extractState hands the view holder back as the screen's text source.
 */
package app.debug

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.dispatch4.PresenterFragment
import app.statusbar.StatusBarController
import com.yandex.metrokit.metrokit.MetroKit
import app.scheduling.Scheduler
import ru.yandex.metro.R

internal class DebugPanelScreen : PresenterFragment<ScreenTextSource, DebugMenuComponent>() {
    override val layoutResId: Int? = R.layout.debug_panel_screen

    override fun createPresenter(savedState: Bundle?): DebugMenuComponent {
        val component = dependencyInjector
        val appComponent = component.appComponent
        val self = component.self
        // The two as casts throw ClassCastException if those providers return other types.
        // Arguments are positional, so their order follows DebugMenuComponent's constructor.
        return DebugMenuComponent(
                appComponent.badgeProvider.get() as MetroKit,
                appComponent.preferredSchemeComponentProviderProvider.get(),
                appComponent.sdkBlockProvider.get(),
                self.flowProvider.get(),
                appComponent.localizationResolverProvider.get(),
                self.pendingRegistry.get() as StatusBarController,
                appComponent.preferencesProviderProvider.get(),
                Scheduler(25),
                appComponent.adDebugManager(),
        )
    }

    /**
     * Throws ClassCastException if the given view is not a ViewGroup.
     */
    override fun extractState(view: View) = DebugPanelViewHolder(view as ViewGroup)
}
