/*
 * Builds the account list returned for an available-accounts request. The provider's current
 * snapshot is filtered by the request's filter argument, and each match becomes an
 * AccountItemModel. When the NOT_LOGGED_IN_MEMBERS flag is on, member accounts found for those
 * same accounts are appended after them. The whole body runs under runBlocking, so the calling
 * thread waits for it.
 */
package com.yandex.passport.internal.methods.performer

import kotlinx.coroutines.runBlocking as blockingGet
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.internal.account.AccountItemModel
import com.yandex.passport.internal.core.accounts.CallDispatcher
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.filter.AccountFilterRepository
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.GetAvailableAccountsMethod
import com.yandex.passport.internal.usecase.MemberAccountFilter
import uids.toPassportUid
import uids.toUid

internal class AccountsListPerformer(
    private val accountsRetriever: SynchronizedAccountProvider,
    private val accountFilterRepository: AccountFilterRepository,
    private val getNotLoggedInMembersUseCase: MemberAccountFilter,
    private val flagRepository: FlagRepository
) : MethodPerformer<BaseMethod> {

    override fun perform(method: BaseMethod): List<AccountItemModel> {
        val a = method as GetAvailableAccountsMethod
        return blockingGet b@{
            val accounts = mutableListOf<AccountItemModel>()

            // One snapshot is read and reused both for the infos and for the member lookup below,
            // so both work on the same account set.
            val accountsSnapshot = accountsRetriever.account
            val allAccountInfos = accountsSnapshot.getAllAccountInfos()

            val filteredAccounts = accountFilterRepository.filterAccounts(
                allAccountInfos,
                a.accountsArgument.value
            )

            for (account in filteredAccounts) {
                // A null parentUid stays null in the model; only a present one is converted.
                val parentUid = account.parentUid
                accounts.add(
                    AccountItemModel(
                        toPassportUid(account.uid),
                        if (parentUid != null) toPassportUid(parentUid) else null,
                        account.accountType,
                        account.info.displayName,
                        account.info.login,
                        account.info.avatarUrl,
                        account.email
                    )
                )
            }

            // With the flag off, only the filtered accounts are returned and the member filter is
            // never called.
            if (!flagRepository.getBooleanValue(Flags.NOT_LOGGED_IN_MEMBERS)) return@b accounts

            // Models whose uid is null are dropped from the uid list by mapNotNull, while
            // masterUid is mapped for every model, so the two lists can differ in length.
            val parameters = CallDispatcher(
                a.accountsArgument.value,
                accounts.mapNotNull { item -> item.uid?.let { uid -> toUid(uid) } },
                accounts.map { item -> toUid(item.masterUid) },
                accountsSnapshot
            )

            val members = getNotLoggedInMembersUseCase.filterMemberAccounts(parameters)
            for (member in members) {
                // Member account kinds are mapped by their position in the member type enum
                val accountType = when (member.type.ordinal) {
                    0 -> PassportAccountType.PORTAL
                    1 -> PassportAccountType.LITE
                    2 -> PassportAccountType.SOCIAL
                    3 -> PassportAccountType.PORTAL
                    4 -> PassportAccountType.PHONISH
                    5 -> PassportAccountType.MAILISH
                    6 -> PassportAccountType.MUSIC_PHONISH
                    7 -> PassportAccountType.CHILDISH
                    8 -> PassportAccountType.UNDEFINED
                    else -> throw NoWhenBranchMatchedException()
                }
                accounts.add(
                    AccountItemModel(
                        toPassportUid(member.uid),
                        toPassportUid(member.parentUid),
                        accountType,
                        member.displayName,
                        member.login,
                        member.avatarUrl,
                        member.email
                    )
                )
            }

            // Members always follow the filtered accounts, so the flag never shifts the position
            // of a filtered account.
            return@b accounts
        }
    }
}
