/*
 * Groups the default preferences provider, the legacy preference store and the scheme selector
 * into one constructor-filled holder with no behavior.
 */
package scheme.storage

import app.main.PreferencesProvider
import app.prefs.PreferenceStore
import app.scheme2.SchemeSelector

class SchemeSettingsHolder(val defaultPreferences: PreferencesProvider,
                           val legacyPreferences: PreferenceStore,
                           val schemeSelectionUseCase: SchemeSelector)
