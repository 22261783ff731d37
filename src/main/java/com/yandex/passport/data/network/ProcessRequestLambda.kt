/*
 * Binds an executor to fixed token params so that a later suspend call runs execute with them.
 */
package com.yandex.passport.data.network

import com.yandex.passport.data.network.core.ApiRequestUseCase
import kotlinx.coroutines.CoroutineScope

internal class ProcessRequestLambda(private val executor: GetUserInfoRequestExecutor, private val params: TokenRequestParams) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) = executor.execute(params)

}
