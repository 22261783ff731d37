/*
 * Holds the preferences provider and the resources holder, plus a loaded flag shared across
 * threads.
 */
package app.config2

import app.main.PreferencesProvider
import app.scheme.ResourcesHolder

class ConfigHolder(val preferencesProvider: PreferencesProvider, val configurationManager: ResourcesHolder) {

    @Volatile
    var loaded: Boolean = false
}
