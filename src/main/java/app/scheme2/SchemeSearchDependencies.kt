package app.scheme2

import app.main.PreferencesProvider
import permissionstate.PermissionsViewModel
import scheme.SchemeRepository
import scheme.storage.SchemeSettingsHolder

/**
 * The app graph's bundle for the scheme's search (UseCaseFactory 5): the app's permission state,
 * the scheme repository, the preferences and the scheme settings. It only groups them, like
 * SchemeUpdateDependencies does for the update check.
 */
class SchemeSearchDependencies(
    val permissions: PermissionsViewModel,
    val schemeRepository: SchemeRepository,
    val preferences: PreferencesProvider,
    val schemeSettings: SchemeSettingsHolder,
)
