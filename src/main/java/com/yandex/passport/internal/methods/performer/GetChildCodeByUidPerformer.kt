/*
 * Serves the child-code method with a blocking call and maps any failure through the exception
 * mapper before rethrowing it.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper as a_2
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.internal.methods.GetChildCodeByUidParentMethod
import com.yandex.passport.internal.usecase.GetChildCodeUseCase
import coroutines.runBlockingCatching

internal class GetChildCodeByUidPerformer(
    val getChildCodeByUidParentUseCase: GetChildCodeUseCase,
    val exceptionMapper: a_2,
) : MethodPerformer<GetChildCodeByUidParentMethod> {

    /**
     * The coroutine's value is cast to Result and unwrapped, so a held failure or a failed cast
     * becomes this Result's failure. The fallback exception uses the error's localized message, or
     * an empty message when that is null.
     */
    override fun perform(request: GetChildCodeByUidParentMethod) = runBlockingCatching {
        (credentialsCoroutine(request, this@GetChildCodeByUidPerformer) as Result<*>).getOrThrow()
    }.recoverCatching {
        // Mapper call with defaults for all but the error and the fallback exception
        throw exceptionMapper.map(it, failedResponse = ApiFailureException(it.localizedMessage ?: ""))
    }
}
