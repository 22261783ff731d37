package com.yandex.passport.internal.core.accounts

import com.yandex.passport.api.AccountType
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.AccountsRepository
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.entities.AccountLink
import com.yandex.passport.internal.entities.MemberAccount
import com.yandex.passport.internal.report.reporters.AccountReporter

/**
 * The member accounts of a master account: the accounts of a snapshot whose master uid is that
 * account's. The members last read are kept, so that one can be looked up by its uid.
 */
class MemberAccountRepository(private val accountReporter: AccountReporter) {

    private val known = HashMap<Uid, MemberAccount>()

    /** The members of [masterUid] in [accountsRepository], in its order. */
    fun getMemberAccounts(masterUid: Uid, accountsRepository: AccountsRepository): List<MemberAccount> =
        getMemberAccounts(accountsRepository)[masterUid].orEmpty()

    /** Every member in [accountsRepository], by its master's uid. */
    fun getMemberAccounts(accountsRepository: AccountsRepository): Map<Uid, List<MemberAccount>> {
        val members = accountsRepository.getAllAccountInfos().mapNotNull { account ->
            account.masterUid?.let { toMember(account, it) }
        }
        synchronized(known) { members.forEach { known[it.uid] = it } }
        return members.groupBy { it.masterUid }
    }

    /** Every member in [accountsRepository] as a link to its master, by its own uid. */
    fun getAccountLinks(accountsRepository: AccountsRepository): Map<Uid, AccountLink> =
        getMemberAccounts(accountsRepository).values.flatten().associate { it.uid to AccountLink(it.uid, it.masterUid) }

    /** A member read before, by its uid. */
    fun get(uid: Uid): MemberAccount? = synchronized(known) { known[uid] }

    private fun toMember(account: PassportAccount, masterUid: Uid) = MemberAccount(
        uid = account.uid,
        masterUid = masterUid,
        accountType = accountType(account),
        displayLogin = account.accountInfo.displayLogin ?: account.login,
        publicName = account.accountInfo.publicName,
        phoneNumber = "",
        avatarUrl = account.accountInfo.avatarUrl,
        assignedBadges = emptySet(),
    )

    /** The account's kind by its primary alias type (the numbers are this build's guess). */
    private fun accountType(account: PassportAccount): AccountType = when {
        account.isChild -> AccountType.CHILDISH
        else -> when (account.accountInfo.primaryAliasType) {
            1 -> AccountType.PORTAL
            5 -> AccountType.LITE
            6 -> AccountType.SOCIAL
            7 -> AccountType.PDD
            10 -> AccountType.PHONISH
            12 -> AccountType.MAILISH
            else -> AccountType.None
        }
    }
}
