/*
 * Orders accounts for display. When the multi-accounts flag is on, accounts that share a primary
 * uid are grouped together. The remaining CommonAccounts are split into roots and children, using
 * the map from parent login to child logins. Groups come first, in order of first appearance. Then
 * comes each root, sorted by display name, followed by its own children, also sorted.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.domain.UseCase as TypedHolder
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.ui.bouncer.model.BouncerCredentials
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount

internal class SortedAccountsUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val flagRepository: FlagRepository
) : TypedHolder<AccountsWithChildren, List<BouncerCredentials>>(coroutineDispatchers.default) {

    override suspend fun handleEvent(params: AccountsWithChildren): List<BouncerCredentials> {
        val linkedMailishUsers = mutableMapOf<Long, MutableSet<BouncerCredentials>>()
        val commonUsers = mutableListOf<CommonAccount>()

        val yandexMailEnabled = flagRepository[Flags.YANDEXMAIL_MULTI_ACCOUNTS]
        for (account in params.accounts) {
            val primaryUid = account.primary
            // A primary uid counts only when the flag is on. An account that is neither grouped
            // nor a CommonAccount is left out of the result.
            if (primaryUid != null && yandexMailEnabled) {
                // Keyed by the raw uid value. The set drops an account equal to one already added.
                linkedMailishUsers.getOrPut(primaryUid.value) { mutableSetOf() }.add(account)
            } else if (account is CommonAccount) {
                commonUsers.add(account)
            }
        }

        val children = mutableListOf<Pair<String, CommonAccount>>()

        val commonRootAccounts = mutableListOf<CommonAccount>()

        val rootAccountsLogins = commonUsers.map { it.modernAccount.login }
        // Keeps only families whose parent is among the common accounts. A child whose parent is
        // absent therefore becomes a root.
        val familyByChild = params.children.filterKeys { parentLogin ->
            parentLogin in rootAccountsLogins
        }.toList()

        for (account in commonUsers) {
            if (account.modernAccount.info.isChild) {
                // Matches the child's name against the login lists. If several families list it,
                // the first in map order wins.
                val parentLogin = familyByChild.find { (_, childLogins) ->
                    account.modernAccount.name in childLogins
                }?.first
                when (parentLogin) {
                    null -> commonRootAccounts.add(account)
                    else -> children.add(parentLogin to account)
                }
            } else {
                commonRootAccounts.add(account)
            }
        }

        val orderedAccounts = mutableListOf<BouncerCredentials>().apply {
            for (mailishAccountsWithUid in linkedMailishUsers) {
                val mailishAccounts = mailishAccountsWithUid.value

                // For example, primary uid 5 with display names B and A yields A, B. mutableMapOf
                // keeps the groups in insertion order.
                addAll(mailishAccounts.sortedWith(ACCOUNT_ORDER))
            }

            val commonRootAccountsSorted = commonRootAccounts.sortedWith(ACCOUNT_ORDER)
            for (commonRootAccount in commonRootAccountsSorted) {
                add(commonRootAccount)

                // Collects the children whose parent login equals this root's login. For example,
                // root r with children named y and x gives r, x, y.
                val subAccountsForRoot = ArrayList<Pair<String, CommonAccount>>().apply {
                    for (c in children) {
                        if (c.first == commonRootAccount.modernAccount.login) {
                            add(c)
                        }
                    }
                }.map { it.second }

                val ordered = subAccountsForRoot.sortedWith(ACCOUNT_ORDER)

                addAll(ordered)
            }
        }

        return orderedAccounts
    }

    companion object {
        /**
         * sortedWith is stable, so accounts with equal display names keep their input order.
         */
        private val ACCOUNT_ORDER: Comparator<BouncerCredentials> = compareBy {
            it.getDisplayName()
        }
    }
}
