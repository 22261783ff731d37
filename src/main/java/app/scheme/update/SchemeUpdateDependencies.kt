/*
 * Bundles the scheme repository, update sessions manager, preferences and network monitor that the
 * update code shares.
 */
package app.scheme.update

import app.main.PreferencesProvider
import scheme.SchemeRepository
import app.scheme3.SchemeUpdateManager
import network.NetworkMonitor

class SchemeUpdateDependencies(
    val schemeRepository: SchemeRepository,
    val schemeUpdateSessionsManager: SchemeUpdateManager,
    val preferences: PreferencesProvider,
    val networkConnectivity: NetworkMonitor
)
