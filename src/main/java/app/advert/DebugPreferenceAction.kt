package app.advert

import io.reactivex.functions.Action

/**
 * Stores one of the debug settings' switches: [kind] 7, the one the licence-debug link sets, is
 * the debug panel's (debugPanelActive).
 */
class DebugPreferenceAction(
    private val settings: MetroKitSettings,
    private val enabled: Boolean,
    private val kind: Int,
) : Action {
    override fun run() = when (kind) {
        7 -> settings.preferenceManager.writeValue(settings.debugPanelActive, enabled)
        else -> throw AssertionError(kind)
    }
}
