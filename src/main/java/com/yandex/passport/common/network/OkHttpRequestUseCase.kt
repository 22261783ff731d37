package com.yandex.passport.common.network

import com.yandex.passport.common.domain.RetryPolicy
import com.yandex.passport.common.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Runs a request through [BaseOkHttpUseCase]; with a [retryPolicy], a call that fails on the
 * network (an IOException) is tried again, up to [ATTEMPTS] times in all.
 */
class OkHttpRequestUseCase(
    dispatcher: CoroutineDispatcher,
    private val baseOkHttpUseCase: BaseOkHttpUseCase,
) : UseCase<Request, Response>(dispatcher) {

    var retryPolicy: RetryPolicy? = null

    override suspend fun execute(params: Request): Result<Response> {
        var result = baseOkHttpUseCase.runOnDispatcher(params)
        var wait = FIRST_WAIT_MS
        for (attempt in 2..ATTEMPTS) {
            val policy = retryPolicy ?: break
            if (result.exceptionOrNull() !is IOException) break
            delay(wait)
            if (policy == RetryPolicy.EXPONENTIAL) wait *= 2
            result = baseOkHttpUseCase.runOnDispatcher(params)
        }
        return result
    }

    companion object {
        const val ATTEMPTS = 3
        const val FIRST_WAIT_MS = 500L

        /** [execute]'s body in its static form, as the suspended call's frame re-enters it. */
        @JvmStatic
        @JvmName("execute")
        suspend fun execute(useCase: OkHttpRequestUseCase, params: Request): Result<Response> =
            useCase.execute(params)
    }
}
