package app.prefs.config

import scheme.listeners.BooleanPreference
import scheme.listeners.InstantPreference
import scheme.listeners.PreferenceName
import scheme.listeners.StringMapPreference
import ui.darkmode.chooser.DarkMode

/** The app's settings in its default preference file: the key and default of each. */
class PreferencesConfig {
    /** The chosen dark mode, a [DarkMode] name; the system's until one is chosen. */
    val darkModeKey = PreferenceName("dark-mode", DarkMode.AUTO.name)
    val darkMode = BooleanPreference("dark-mode-enabled", false)
    /**
     * The chosen scheme's id, empty until one is chosen: SchemeSelector writes it and
     * PreferencesProvider.observeRateAppState reads it (the rate-app prompt keeps its own file,
     * [RateAppPreferences]).
     */
    val rateAppStateKey = PreferenceName("rate-app-state", "")
    val notificationsKey = BooleanPreference("notifications-enabled", true)
    val pickPreference = BooleanPreference("pick-station-on-tap", false)
    /** The routes list's scrolling hint over the route variants has been seen. */
    val routeVariantsHintShown = BooleanPreference("route-variants-hint-shown", false)
    /** NFC tickets are read, and a tag opens the app (the NFC launcher alias is on). */
    val nfcRead = BooleanPreference("nfc-read", true)
    /** When each ad timer last saw its ad shown (elapsed ms, by timer name). */
    val timestamps = StringMapPreference("ad-timer-timestamps")
    /** When the update dialog was last shown (the debug panel moves it a week back). */
    val lastShownInstant = InstantPreference("update-dialog-last-shown-instant")
}
