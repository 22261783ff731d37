package com.yandex.passport.internal

import android.accounts.Account
import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.stash.StashMap
import com.yandex.passport.data.models.UserInfo as AccountInfo
import com.yandex.passport.internal.network.mappers.AccountMapper

/** Look-ups over the stored account records, by system account, uid or name. */
object AccountsUtils {

    /** The first record whose name is [account]'s name (or [name]) and, when given, whose uid is [uid]. */
    @JvmStatic
    fun findAccountRecord(
        records: List<AccountRecord>,
        account: Account?,
        uid: String?,
        name: String?,
        accountMapper: AccountMapper,
    ): AccountRecord? = records.firstOrNull { record ->
        (account == null || record.name == account.name) &&
            (name == null || record.name == name) &&
            (uid == null || accountMapper.toPassportAccount(record)?.uid?.value?.toString() == uid)
    }

    /**
     * A new account of a sign-in's answer (`SaveAccountUseCase`): its master token and uid, in
     * [environment]; its name is [name], else the uid's value, and its user info only its uid.
     */
    @JvmStatic
    fun createAccount(
        environment: Environment,
        masterToken: MasterToken,
        uid: PassportUid,
        stash: StashMap,
        name: String?,
    ): PassportAccount = PassportAccount(
        name = name ?: uid.value.toString(),
        uid = Uid(environment, uid.value),
        masterUid = null,
        userInfo = UserInfo(uid.value, null, null, null, null, null, null, null, 0L),
        account = null,
        stash = stash,
        masterToken = masterToken,
    )

    /**
     * A new account of the backend's full user info (`GetMegaUserInfoUseCase`): its master token,
     * uid and names, in [environment]; its name is [name], else the user info's display name.
     */
    @JvmStatic
    fun createAccount(
        environment: Environment,
        masterToken: MasterToken,
        userInfo: AccountInfo,
        stash: StashMap,
        name: String?,
    ): PassportAccount = PassportAccount(
        name = name ?: userInfo.displayName.ifEmpty { userInfo.uid.toString() },
        uid = Uid(environment, userInfo.uid),
        masterUid = null,
        userInfo = UserInfo(
            userInfo.uid, userInfo.displayName, userInfo.displayLogin ?: userInfo.normalizedDisplayLogin,
            userInfo.hasPassword, userInfo.hasPlus, userInfo.isChild, userInfo.nativeDefaultEmail,
            userInfo.publicName, userInfo.retrievalTime,
        ),
        account = null,
        stash = stash,
        accountInfo = userInfo,
        masterToken = masterToken,
    )

    /** The first account the mapper makes of [records] with the given [uid] and/or [name]. */
    @JvmStatic
    fun findPassportAccount(
        records: List<AccountRecord>,
        uid: Uid?,
        name: String?,
        accountMapper: AccountMapper,
    ): PassportAccount? = records.asSequence()
        .mapNotNull { accountMapper.toPassportAccount(it) }
        .firstOrNull { (uid == null || it.uid == uid) && (name == null || it.name == name) }
}
