package com.yandex.passport.internal.config

import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.Backend
import com.yandex.passport.data.network.DefaultLocation
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The remote config's backends and default locations of each environment (`ConfigRefresher` saves
 * them), kept as JSON in the environment's config preferences ([PrefsProvider]); an environment
 * without its own preferences keeps none. The merged service factory makes it (kind 1) with the host.
 */
internal class ConfigStorage(
    private val prefsProvider: PrefsProvider,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
) {
    fun save(environment: Environment, backends: List<Backend>, defaultLocations: List<DefaultLocation>) {
        val prefs = prefsProvider.getPreferences(environment) ?: return
        prefs.edit()
            .putString(KEY_BACKENDS, Json.encodeToString(ListSerializer(Backend.serializer()), backends))
            .putString(KEY_DEFAULT_LOCATIONS, Json.encodeToString(ListSerializer(DefaultLocation.serializer()), defaultLocations))
            .apply()
    }

    private companion object {
        const val KEY_BACKENDS = "backends"
        const val KEY_DEFAULT_LOCATIONS = "default_locations"
    }
}
