package ui.lifecycle2

import app.routing.overlay.CallbackAdapter
import screens.BackPressHandler
import session.SessionToken

/**
 * Источник данных, привязанный к активити.
 */
internal class ActivityScope(
        activity: BackPressHandler,
) {

    /**
     * The activity is held only through this adapter, not as a field.
     */
    val activityFlow = SessionToken(3, CallbackAdapter(11, activity))
}
