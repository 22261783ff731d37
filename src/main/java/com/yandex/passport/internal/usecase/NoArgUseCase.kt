package com.yandex.passport.internal.usecase

import com.yandex.passport.common.domain.UseCase

/**
 * A use case that takes no params, run with Unit; its value given back, its failure thrown (the
 * frame `NoArgContinuation` re-enters its run()).
 */
internal class NoArgUseCase<R>(private val useCase: UseCase<Unit, R>) {
    suspend fun run(): R = useCase.execute(Unit).getOrThrow()
}
