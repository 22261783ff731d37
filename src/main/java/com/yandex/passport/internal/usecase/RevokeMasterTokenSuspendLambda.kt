/*
 * Holds a use case and its parameters, so the revoke can run later just by invoking this object.
 */
package com.yandex.passport.internal.usecase

internal class RevokeMasterTokenSuspendLambda(
    private val useCaseHolder: RevokeMasterTokenUseCaseHolder,
    private val params: RevokeMasterTokenParams,
) {
    /**
     * Each call runs the use case again with the same stored params through its invoke operator.
     */
    suspend operator fun invoke() = useCaseHolder.revokeMasterTokenUseCase(params)
}
