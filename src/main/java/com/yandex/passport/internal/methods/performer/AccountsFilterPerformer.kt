/*
 * Answers a get-accounts-list call by loading all stored account infos, running them through the
 * filter repository with the call's filter, and returning the kept accounts mapped to models.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.filter.AccountFilterRepository
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.GetAccountsListMethod
import kotlinx.coroutines.runBlocking
import mapping.toModel

internal class AccountsFilterPerformer(
    private val accountsRetriever: SynchronizedAccountProvider,
    private val accountFilterRepository: AccountFilterRepository,
) : MethodPerformer<BaseMethod> {

    override fun perform(method: BaseMethod): Any {
        // Throws ClassCastException if handed any method other than GetAccountsListMethod.
        val getAccountsList = method as GetAccountsListMethod
        // runBlocking holds the calling thread until the block finishes, so perform returns a
        // finished list.
        return runBlocking {
            val accounts = accountsRetriever.getAccount().getAllAccountInfos()
            accountFilterRepository.filter(
                accountList = accounts,
                filter = getAccountsList.filter
            ).map { it.toModel() }
        }
    }
}
