package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.EnvironmentParams
import com.yandex.passport.data.network.ExperimentsApi

/**
 * Asks the environment's experiments of the backend ([ExperimentsApi]; the frame `ExperimentCoroutine`
 * re-enters its load and keeps the request's Result); whether they came, a failure left as it is (the stored
 * ones stay). The flags that came are kept in [storage], each under its name (the value "true" a guess),
 * where `app/bindings/ReceiverDispatcher` kind 15 reads one by its name.
 */
internal class ExperimentsLoader(private val experimentsApi: ExperimentsApi, private val storage: ExperimentsStorage) {
    suspend fun load(environment: Environment): Boolean {
        val result = experimentsApi.execute(EnvironmentParams(environment))
        result.getOrNull()?.passport?.flags?.let { flags ->
            storage.preferences.edit().apply { flags.forEach { putString(it, "true") } }.apply()
        }
        return result.isSuccess
    }
}
