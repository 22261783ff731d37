/*
 * Loads a person profile through the helper in a blocking call. Failures are rethrown as the
 * mapper's exception, with an API failure built from the error message as the last argument.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper as a_2
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.methods.AccountSyncLimitMethod as EmptyMethod
import kotlinx.coroutines.runBlocking as runBlockingResult

internal class PersonProfilePerformer(
    @JvmField val personProfileHelper: PersonProfileHelper,
    val exceptionMapper: a_2
) : MethodPerformer<EmptyMethod> {

    /**
     * recoverCatching works on whatever load returns, so only failures that load holds in its
     * Result reach the mapper. Exceptions thrown from runBlocking itself are not caught here.
     */
    override fun perform(request: EmptyMethod) = runBlockingResult {
        personProfileHelper.load(request, this@PersonProfilePerformer)
    }.recoverCatching {
        // Mapper call with defaults for all but the error and the last exception argument
        throw exceptionMapper.map(it, otherError = ApiFailureException(it.message ?: ""))
    }
}
