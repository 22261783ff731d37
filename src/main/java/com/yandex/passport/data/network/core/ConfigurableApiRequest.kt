/*
 * Runs a backend request through ApiRequestUseCase and, only once it succeeds, removes the related
 * source from the tombstone manager, which must be an AccountSourceStore at runtime. The mode
 * field picks the path. Zero sends the argument through executeForAccount, which reads the
 * successful result as a MasterToken and uses its value as the key. Any other value casts the
 * argument to TokenProvider and keys on its token via executeRequest and executeWithTombstone. In
 * both paths the key is paired with requestType, and failed results leave the store untouched.
 */
package com.yandex.passport.data.network.core

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.network.AccountSourceStore
import com.yandex.passport.internal.network.BackendReporter

/**
 * Abstract [ApiRequestUseCase] subclass allowing to provide custom result transformer instance
 */
internal abstract class ConfigurableApiRequest<P, T>(
    coroutineDispatchers: CoroutineDispatchers,
    backendReporter: BackendReporter,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    responseTransformer: AccountRequestFactory,
    resultTransformer: RequestExecutor,
    masterTokenTombstoneManager: NetworkMarker,
    requestType: String?,
    mode: Int = 0
) : ApiRequestUseCase<P, T>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
) {

    /** 0: the successful result is a [MasterToken]; any other value: the argument is a [TokenProvider]. */
    @JvmField
    val mode: Int = mode

    @JvmField
    val tombstoneManager: NetworkMarker = masterTokenTombstoneManager

    @JvmField
    val requestType: String? = requestType

    /**
     * Dispatches exactly like execute. When mode is non-zero, an argument that is not a
     * TokenProvider throws ClassCastException before any request is sent.
     */
    open suspend fun doExecute(argument: P): Result<T> {
        return if (mode != 0) {
            executeRequest(argument as TokenProvider)
        } else executeForAccount(argument)
    }

    override suspend fun execute(argument: P): Result<T> {
        return if (mode != 0) {
            executeRequest(argument as TokenProvider)
        } else executeForAccount(argument)
    }

    open suspend fun executeRequest(provider: TokenProvider): Result<T> {
        return executeWithTombstone(provider)
    }

    protected open suspend fun executeWithTombstone(provider: TokenProvider): Result<T> {
        @Suppress("UNCHECKED_CAST")
        val result = super.execute(provider as P)
        // The token is read only after a successful call, so a failed request never removes a
        // source.
        if (result.isSuccess) {
            (tombstoneManager as AccountSourceStore).removeSource(provider.getToken(), requestType)
        }
        return result
    }

    open suspend fun executeForAccount(settings: P): Result<T> {
        val result = super.execute(settings)
        // getOrThrow cannot throw here because success was just checked. The cast to MasterToken
        // fails if T is anything else, which is why mode 0 requires that result type.
        if (result.isSuccess) {
            (tombstoneManager as AccountSourceStore).removeSource(
                (result.getOrThrow() as MasterToken).value,
                requestType
            )
        }
        return result
    }

    /**
     * Each static function forwards to the instance method of the same name, so overrides in
     * subclasses still apply when it is called.
     */
    companion object {
        /** [executeWithTombstone] in its static form, as the suspended call's frame re-enters it. */
        @JvmStatic
        @JvmName("executeWithTombstone")
        suspend fun <P, T> executeWithTombstone(request: ConfigurableApiRequest<P, T>, provider: TokenProvider): Result<T> =
            request.executeWithTombstone(provider)

        /** [executeForAccount] in its static form, as the suspended call's frame re-enters it. */
        @JvmStatic
        @JvmName("executeForAccount")
        suspend fun <P, T> executeForAccount(request: ConfigurableApiRequest<P, T>, settings: P): Result<T> =
            request.executeForAccount(settings)
    }
}
