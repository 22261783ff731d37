/*
 * Answers account lookups over a fixed list of stored account records, turning each record into a
 * PassportAccount through AccountMapper on every call instead of caching the results. Records the
 * mapper returns null for are skipped by every PassportAccount lookup, while getAccounts still
 * lists them as Android Account objects. Several one-line methods are other names for
 * findByUidObject. getLinkedAccountPairs groups the mapped accounts of one environment by alias
 * type and pairs the primary group with the linked group.
 */
package com.yandex.passport.internal

import accounts.AccountTypeHolder
import android.accounts.Account
import android.text.TextUtils
import android.util.SparseArray
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.network.mappers.AccountMapper

class AccountsRepository(
    val accounts: List<@JvmSuppressWildcards AccountRecord>,
    val accountMapper: AccountMapper
) {

    fun findByAccount(account: Account): AccountRecord? {
        return AccountsUtils.findAccountRecord(accounts, account, null as String?, null as String?, accountMapper)
    }

    /**
     * Builds one Account per record in list order, all under the single
     * AccountTypeHolder.ACCOUNT_TYPE. Records are not mapped here, so this list can hold names
     * that the PassportAccount lookups drop.
     */
    fun getAccounts(): java.util.ArrayList<Account> {
        val list: MutableList<Account> = ArrayList(accounts.size)
        for (accountRecord in accounts) {
            list.add(
                Account(
                    accountRecord.name,
                    AccountTypeHolder.ACCOUNT_TYPE
                )
            )
        }
        return list as java.util.ArrayList<Account>
    }

    fun findByMachineReadableLogin(machineReadableLogin: String): PassportAccount? {
        for (accountRecord in accounts) {
            // A record the mapper cannot turn into an account is skipped; it does not end the
            // search.
            val account: PassportAccount = accountMapper.toPassportAccount(accountRecord) ?: continue
            val login: String? = account.accountInfo.machineReadableLogin
            // Accounts without a machine-readable login never match, and the first match in list
            // order is returned.
            if (login == null || !TextUtils.equals(machineReadableLogin, login)) {
                continue
            } else {
                return account
            }
        }
        return null
    }

    fun findByUid(uidValue: Long): PassportAccount? {
        for (accountRecord in accounts) {
            val account: PassportAccount? = accountMapper.toPassportAccount(accountRecord)
            // Only the numeric value is compared, not the environment, so if two environments hold
            // the same value, the first record in list order wins.
            if (account != null && account.uid.value == uidValue) {
                return account
            }
        }
        return null
    }

    fun findByUidObject(uid: Uid): PassportAccount? {
        return AccountsUtils.findPassportAccount(accounts, uid, null as String?, accountMapper)
    }

    /** The stored account of [uid], under the name the screens read. */
    fun findAccount(uid: Uid): PassportAccount? = findByUidObject(uid)

    fun findByName(name: String): PassportAccount? {
        return AccountsUtils.findPassportAccount(accounts, null as Uid?, name, accountMapper)
    }

    /** [findByUidObject] under the name the use cases call. */
    fun getAccountByUid(uid: Uid): PassportAccount? = findByUidObject(uid)

    /** [findByUidObject] under the name `PrimaryAccountUseCase` calls. */
    fun findByUid(uid: Uid): PassportAccount? = findByUidObject(uid)

    /** The same lookup under the name `GetTrackPayloadPerformer` uses. */
    fun getAccount(uid: Uid): PassportAccount? = findByUidObject(uid)

    /** [getAllAccountInfos] under the name the performers call. */
    fun getAllAccounts(): ArrayList<PassportAccount> = getAllAccountInfos()

    /** Whether any account is a primary one (not a linked alias type 10 one, see getLinkedAccountPairs). */
    val hasPrimaryAccount: Boolean
        get() = getAllAccountInfos().any { it.accountInfo.primaryAliasType != 10 }

    /**
     * Keeps list order and drops records the mapper returns null for, so the result can be shorter
     * than accounts.
     */
    fun getAllAccountInfos(): ArrayList<PassportAccount> {
        val arrayList = ArrayList<PassportAccount>(accounts.size)
        for (accountRecord in accounts) {
            val account = accountMapper.toPassportAccount(accountRecord)
            if (account != null) {
                arrayList.add(account)
            }
        }
        return arrayList
    }

    /**
     * Pairs the given account with every account of the opposite group in its environment; any
     * alias type other than these five yields an empty list. Example: the given account has type 1
     * in environment E, and E also holds B and C of type 10; the result is (master B, primary
     * given, secondary B) and (master C, primary given, secondary C). If the given account has
     * type 10 instead, each primary-group account X yields (master X, primary X, secondary given).
     */
    fun getLinkedAccountPairs(passportAccount: PassportAccount): List<AccountPair> {
        val list: List<AccountPair>
        val uid: Uid = passportAccount.uid
        val aliasType: Int = passportAccount.accountInfo.primaryAliasType
        if (aliasType == 1 || aliasType == 5 || aliasType == 6 || aliasType == 7 || aliasType == 10) {
            // Accounts of the same environment, grouped by alias type
            val sparseArray = SparseArray<ArrayList<PassportAccount>>()
            for (accountRecord in accounts) {
                val account: PassportAccount = accountMapper.toPassportAccount(accountRecord) ?: continue
                // Accounts of other environments never take part in pairing.
                if (uid.environment != account.uid.environment) {
                    continue
                } else {
                    val accountAliasType: Int = account.accountInfo.primaryAliasType
                    // indexOfKey is negative while an alias type has no list yet, so the first
                    // account of a type creates its list.
                    if (sparseArray.indexOfKey(accountAliasType) >= 0) {
                        sparseArray.get(accountAliasType).add(account)
                    } else {
                        val arrayList = ArrayList<PassportAccount>()
                        arrayList.add(account)
                        sparseArray.put(accountAliasType, arrayList)
                    }
                }
            }
            val primaryAccounts: MutableList<PassportAccount> = ArrayList(accounts.size)
            val linkedAccounts: MutableList<PassportAccount> = ArrayList(accounts.size)
            // The primary group is built from types 1, 6, 7 and then 5, each in list order, and
            // this sets the order of the pairs. Accounts of other types are grouped but never
            // used.
            primaryAccounts.addAll(sparseArray.get(1, ArrayList()))
            primaryAccounts.addAll(sparseArray.get(6, ArrayList()))
            primaryAccounts.addAll(sparseArray.get(7, ArrayList()))
            primaryAccounts.addAll(sparseArray.get(5, ArrayList()))
            linkedAccounts.addAll(sparseArray.get(10, ArrayList()))
            val isPrimary: Boolean = aliasType != 10
            val ownGroup: MutableList<PassportAccount> = if (isPrimary) primaryAccounts else linkedAccounts
            val otherGroup: MutableList<PassportAccount> = if (isPrimary) {
                linkedAccounts
            } else {
                primaryAccounts
            }
            if (ownGroup.isNotEmpty()) {
                // The given account must itself appear in its own group, matched by Uid equality,
                // so an account not held in this repository gets no pairs even if its alias type
                // qualifies.
                list = if (ownGroup.any { it.uid == uid }) {
                    ArrayList<AccountPair>().apply {
                        otherGroup.forEach { otherAccount: PassportAccount ->
                            add(
                                AccountPair(
                                    master = otherAccount,
                                    primary = if (isPrimary) passportAccount else otherAccount,
                                    secondary = if (isPrimary) otherAccount else passportAccount
                                )
                            )
                        }
                    } as ArrayList<AccountPair>
                } else emptyList()
            } else {
                list = emptyList()
            }
            return list
        }
        return emptyList()
    }


}
