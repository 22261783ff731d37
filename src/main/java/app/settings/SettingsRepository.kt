package app.settings

import app.prefs.PreferenceStore

/** Written (StateMapper mode 11 reads it): the settings as stored in the app's [preferences]. */
class SettingsRepository(val preferences: PreferenceStore)
