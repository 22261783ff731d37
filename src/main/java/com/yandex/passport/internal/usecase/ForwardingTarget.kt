package com.yandex.passport.internal.usecase

import com.yandex.passport.common.domain.UseCase

/**
 * Written (no file holds it; the first commit's frame `ForwardingContinuation` re-enters its
 * execute): hands a call on to [target], its value given back, its failure thrown.
 */
internal class ForwardingTarget<P, R>(private val target: UseCase<P, R>) {
    suspend fun execute(params: P): R = target.execute(params).getOrThrow()
}
