package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever

/**
 * Runs [action] on each stored account in the repository's order; [forEach] gives how many it ran
 * on (the frame `ForEachContinuation` keeps an AccountsRepository, its list, an iterator and an
 * index).
 */
internal class ForEachUseCase(
    private val accountsRetriever: ImmediateAccountsRetriever,
    private val action: suspend (PassportAccount) -> Unit,
) {
    suspend fun forEach(): Int {
        val repository = accountsRetriever.retrieve()
        val list = repository.getAllAccountInfos()
        var index = 0
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            action(iterator.next())
            index++
        }
        return index
    }
}
