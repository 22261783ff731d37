package app.external

import javax.inject.Provider

/**
 * The navigator that the settings' panel actions (app.settings.PanelTask) run on; PanelHost
 * navigators are of this type (ExternalLinks). debugPanelProperty is the ENABLE_DEBUG_PANEL
 * switch that the debug panel's action checks before it opens the panel.
 */
abstract class DebugCallbacks(
    @JvmField val debugPanelProperty: Provider<Lazy<Boolean>>
) : ExternalNavigator {
    /** The tickets page in a custom tab. */
    abstract fun openAviaTickets()
}
