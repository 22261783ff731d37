/*
 * Runs an authorization flow on the IO dispatcher. A subclass obtains a MasterToken in
 * fetchAccount, and execute then stores the account built from that token. The result is the
 * PassportTrack? from the save step, or the failure from either the fetch or the save. The
 * companion lets callers without an instance reach execute.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeParams2

internal abstract class AuthorizeUseCase<P : AuthorizeParams2>(
    coroutineDispatchers: CoroutineDispatchers,
    checkLocationIdUseCase: CheckLocationIdUseCase,
    fetchAndSaveModernAccountUseCase: FetchAndSaveModernAccountUseCase
) : UseCase<P, PassportTrack?>((coroutineDispatchers as CoroutineDispatchersImpl).io) {

    private val checkLocationIdUseCase = checkLocationIdUseCase
    private val fetchAndSaveModernAccountUseCase = fetchAndSaveModernAccountUseCase

    /**
     * A non-zero params.timestamp runs CheckLocationIdUseCase first. Its return value is not
     * inspected, so only an exception thrown from it stops the flow. The same timestamp is passed
     * on as locationId to the save step, even when it is 0.
     */
    override suspend fun execute(params: P): Result<PassportTrack?> {
        val uid = params.timestamp
        if (params.timestamp != 0L) {
            checkLocationIdUseCase.runOnDispatcher(
                EnvironmentLocationParams(params.environment, params.timestamp)
            )
        }
        return fetchAccount(params).fold(
            onSuccess = { result ->
                kotlin.runCatching {
                    // getOrThrow inside runCatching turns a failed save Result back into a
                    // failure. It also catches anything the save call throws, so execute returns a
                    // failed Result instead of throwing.
                    fetchAndSaveModernAccountUseCase.runOnDispatcher(
                        ModernAccountParams(
                            environment = params.environment,
                            locationId = uid,
                            masterToken = result,
                            socialCode = null,
                            analyticsFromValue = params.analyticsHelper
                        )
                    ).getOrThrow()
                }
            },
            onFailure = { exception ->
                Result.failure(exception)
            }
        )
    }

    /**
     * Subclasses supply the token fetch. A failed Result here skips the save entirely.
     */
    abstract suspend fun fetchAccount(params: P): Result<MasterToken>

    companion object {
        /** [execute]'s body in its static form, as the suspended call's frame re-enters it. */
        @JvmStatic
        @JvmName("authorizeAndSave")
        suspend fun <P : AuthorizeParams2> authorizeAndSave(useCase: AuthorizeUseCase<P>, params: P): Result<PassportTrack?> =
            useCase.execute(params)
    }
}
