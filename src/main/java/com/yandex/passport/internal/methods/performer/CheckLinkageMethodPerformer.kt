/*
 * Checks whether two accounts stored on the device are linked. It finds both accounts in the
 * synchronized account list and builds a profile-exists request from their psuids plus the first
 * account's credentials and environment. The response is reduced to a LinkageStatus and then
 * converted with toLinkage. perform blocks on checkLinkage, and any failure is passed through the
 * exception mapper, with an ApiFailureException carrying the error message as the fallback.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper as a_2
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.data.network.ApiRequest
import com.yandex.passport.data.network.ProfileExistsParams
import com.yandex.passport.internal.LinkageStatus
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.CheckLinkageMethod
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import coroutines.CoroutineRunner
import app.util2.Helpers

internal class CheckLinkageMethodPerformer(
    private val checkLinkageRequest: ApiRequest,
    private val exceptionMapper: a_2,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val masterCredentialsProvider: MasterCredentialsProvider,
    private val environmentDataMapper: EnvironmentDataMapper
) : MethodPerformer<BaseMethod> {

    override fun perform(method: BaseMethod): Result<Any?> {
        val method = method as CheckLinkageMethod

        return CoroutineRunner.runBlockingTask {
            val secondUid = Helpers.uidToCore(method.secondUid.uid)
            val firstUid = Helpers.uidToCore(method.firstUid.uid)

            // The uids are converted inside the blocking task, so a failed conversion goes through
            // the same path as request errors.
            checkLinkage(firstUid, secondUid)
        }.recoverCatching { e ->
            throw exceptionMapper.map(e, otherError = ApiFailureException(e.message.toString()))
        }
    }

    @JvmName("checkLinkage")
    suspend fun checkLinkage(
        firstUid: Uid,
        secondUid: Uid
    ): Result<Any?> {
        val patchedAccounts = accountsRetriever.getAccount()

        // A missing account is thrown, not returned as a failed Result.
        val firstAccount = patchedAccounts.findByUidObject(firstUid) ?: throw AccountNotFoundException(firstUid)

        val secondAccount = patchedAccounts.findByUidObject(secondUid) ?: throw AccountNotFoundException(secondUid)

        val firstPsuid = firstAccount.accountInfo.getPsuid()
        val secondPsuid = secondAccount.accountInfo.getPsuid()

        val accountId = firstAccount.accountId
        // Client id, environment and account id all come from the first account; the second
        // account adds only its psuid.
        val masterCredentials = masterCredentialsProvider.getCredentials(firstAccount.uid.environment)
        val environmentData = environmentDataMapper.map(firstAccount.uid.environment)

        val checkLinkageParams = ProfileExistsParams(
            firstPsuid,
            secondPsuid,
            masterCredentials.clientId,
            environmentData,
            accountId
        )

        // mapCatching turns an exception thrown while building the status into a failed Result.
        return checkLinkageRequest.execute(checkLinkageParams).mapCatching { profileExistsResults ->
            val state = if (profileExistsResults.allowed) {
                4
            } else if (profileExistsResults.denied) {
                3
            } else {
                2
            }
            // The reasons are copied into a new mutable list, and the other two collections start
            // empty.
            LinkageStatus(
                state,
                profileExistsResults.reasons.toMutableList(),
                ArrayList(),
                HashSet()
            )
        }.map { it.toLinkage() }
    }
}
