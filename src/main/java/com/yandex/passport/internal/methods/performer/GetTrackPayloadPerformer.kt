/*
 * Fetches the payload attached to a track for one account. The caller's uid is converted to its
 * core form, the account and its master token are looked up, and a backend request is made on the
 * IO dispatcher. A successful response becomes a TrackPayload, while some backend outcomes become
 * a null payload and the rest become mapped exceptions. runCatching around the whole body turns a
 * missing account or master token into a failed Result.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper as a_2
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.data.exceptions.BackendErrorException
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.network.GetTrackPayloadRequest
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.entities.TrackPayload
import com.yandex.passport.internal.methods.GetTrackPayloadMethod
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import uidmapping.toPassportUid
import uidmapping.uidToCore

internal class GetTrackPayloadPerformer(
    private val accountsRetriever: SynchronizedAccountProvider,
    internal val getTrackPayloadRequest: GetTrackPayloadRequest,
    private val exceptionMapper: a_2,
    internal val environmentDataMapper: EnvironmentDataMapper
) : MethodPerformer<GetTrackPayloadMethod> {

    /**
     * runCatching yields a Result wrapping a Result. getOrElse returns the inner Result on success
     * and turns an exception thrown before the request into a failure.
     */
    override fun perform(request: GetTrackPayloadMethod): Result<TrackPayload?> = runCatching {
        val uid = request.uidRequest.value.uidToCore()
        val environment = uid.environment
        val trackId = request.trackRequest.value
        val account = accountsRetriever.getAccount().getAccount(uid)
        val masterToken = account?.masterToken
        // A missing account and an account without a master token both report
        // AccountNotFoundException, because the request below needs the token.
        if (account == null || masterToken == null) {
            throw AccountNotFoundException(uid)
        }
        val uidValue = account.uidValue

        runBlocking {
            withContext(Dispatchers.IO) {
                // getTrackPayloadRequest is invoked as a function and returns a Result, which the
                // chain below maps and recovers.
                getTrackPayloadRequest(environment, environmentDataMapper.toData(environment), uidValue, trackId, masterToken)
            }
        }
            .map { TrackPayload(it.payload) }
            // A missing payload is returned as null instead of a failure.
            .recoverCatching { e ->
                when (e) {
                    is PassportException -> null
                    is BackendErrorException -> {
                        // Of the backend errors, TOO_MANY_TRACKS becomes an ApiFailureException
                        // that names the public form of the uid and sets both numeric codes to 0.
                        // TRACKS_NOT_FOUND becomes a null payload, and every other error goes
                        // through the exception mapper.
                        when (e.backendError) {
                            BackendError.TOO_MANY_TRACKS -> throw ApiFailureException("Too many tracks for account with uid ${uid.toPassportUid()}", 0, 0)
                            BackendError.TRACKS_NOT_FOUND -> null
                            else -> throw exceptionMapper.map(e)
                        }
                    }
                    else -> throw exceptionMapper.map(e)
                }
            }
    }.getOrElse { Result.failure(it) }
}
