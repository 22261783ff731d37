package com.yandex.passport.internal.usecase

/**
 * A master token's update holds where both the account and its master are stored, the master with a
 * token; a failed lookup is no valid update (the frame `ValidationContinuation` keeps the
 * AccountsRepository and the [UpdateMasterTokenParams] it reads).
 */
internal class ValidationUseCase {
    suspend fun validate(params: UpdateMasterTokenParams): Boolean {
        val accountsRepository = params.accountSnapshot
        return try {
            accountsRepository.findByUidObject(params.uid) ?: return false
            val master = accountsRepository.findByUidObject(params.masterUid) ?: return false
            !master.masterToken.value.isNullOrEmpty()
        } catch (throwable: Exception) {
            false
        }
    }
}
