package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.EnvironmentParams
import com.yandex.passport.data.network.ExperimentsApi

/**
 * Written (no file holds it; the first commit's frame `ExperimentCoroutine` re-enters its load and
 * keeps the request's Result): asks the environment's experiments of the backend
 * ([ExperimentsApi]); whether they came, a failure left as it is (the stored ones stay).
 */
internal class ExperimentsLoader(private val experimentsApi: ExperimentsApi) {
    suspend fun load(environment: Environment): Boolean {
        val result = experimentsApi.execute(EnvironmentParams(environment))
        return result.isSuccess
    }
}
