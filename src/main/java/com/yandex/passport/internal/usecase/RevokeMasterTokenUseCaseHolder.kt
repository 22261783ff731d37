/*
 * Wraps a RevokeMasterTokenUseCase so RevokeMasterTokenSuspendLambda can reach it.
 */
package com.yandex.passport.internal.usecase

internal class RevokeMasterTokenUseCaseHolder(
    val revokeMasterTokenUseCase: RevokeMasterTokenUseCase,
)
