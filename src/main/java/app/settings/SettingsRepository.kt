package app.settings

import app.prefs.PreferenceStore

/** The settings as stored in the app's [preferences] (StateMapper mode 11 reads it). */
class SettingsRepository(val preferences: PreferenceStore)
