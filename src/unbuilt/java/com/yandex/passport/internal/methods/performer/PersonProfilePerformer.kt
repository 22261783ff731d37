package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.a_2
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.methods.EmptyMethod
import coroutines.runBlockingResult

internal class PersonProfilePerformer(
    private val personProfileHelper: PersonProfileHelper,
    override val exceptionMapper: a_2
) : MethodPerformer<EmptyMethod> {

    /**
     * Blocks until loading finishes. The helper also receives this performer, and a null failure
     * message becomes an empty string.
     */
    override fun perform(request: EmptyMethod) = runBlockingResult {
        personProfileHelper.load(request, this@PersonProfilePerformer)
    }.recoverCatching {
        // Mapper call with defaults for all but the error and the last exception argument
        throw a_2.t(exceptionMapper, it, null, null, null, null, ApiFailureException(it.message ?: ""), 30)
    }
}
