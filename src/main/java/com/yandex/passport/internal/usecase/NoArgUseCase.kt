package com.yandex.passport.internal.usecase

import com.yandex.passport.common.domain.UseCase

/**
 * Written (no file holds it; the first commit's frame `NoArgContinuation` re-enters its run()): a
 * use case that takes no params, run with Unit; its value given back, its failure thrown.
 */
internal class NoArgUseCase<R>(private val useCase: UseCase<Unit, R>) {
    suspend fun run(): R = useCase.execute(Unit).getOrThrow()
}
