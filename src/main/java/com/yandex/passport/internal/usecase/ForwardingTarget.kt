package com.yandex.passport.internal.usecase

import com.yandex.passport.common.domain.UseCase

/**
 * Hands a call on to [target], its value given back, its failure thrown (the frame
 * `ForwardingContinuation` re-enters its execute).
 */
internal class ForwardingTarget<P, R>(private val target: UseCase<P, R>) {
    suspend fun execute(params: P): R = target.execute(params).getOrThrow()
}
