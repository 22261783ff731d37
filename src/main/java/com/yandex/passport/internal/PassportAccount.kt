package com.yandex.passport.internal

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.stash.StashMap
import kotlinx.serialization.json.Json
import com.yandex.passport.data.models.UserInfo as AccountInfo

/**
 * A signed-in account as the library hands it out: its name, uids, user info, system account and stash.
 * [accountInfo] is the server's full account info (alias type, machine-readable login, child flag)
 * as the account stores it; without a stored one it holds what [userInfo] knows.
 * [masterToken] is the token the system account store keeps for it (empty when it keeps none).
 */
data class PassportAccount(
    val name: String,
    val uid: Uid,
    val masterUid: Uid?,
    val userInfo: UserInfo,
    val account: Account?,
    val stash: StashMap,
    val accountInfo: AccountInfo = AccountInfo(
        uid = userInfo.uid ?: uid.value,
        displayName = userInfo.displayName ?: name,
        nativeDefaultEmail = userInfo.email,
        publicName = userInfo.publicName,
        hasPassword = userInfo.hasPassword ?: false,
        hasPlus = userInfo.hasPlus ?: false,
        isChild = userInfo.isChild ?: false,
    ),
    val masterToken: MasterToken = MasterToken(null),
) : Parcelable {

    /** The system account it is kept under, as the avatar's use case reads it. */
    val androidAccount: Account?
        get() = account

    /** The account's id (its uid's value), as its members are stored under it and the push registration sends it. */
    val accountId: Long
        get() = uid.value

    /** The same value under the name the track payload's performer reads. */
    val uidValue: Long
        get() = uid.value

    /** The account's second uid, as the save report reads it: [masterUid]. */
    val secondaryUid: Uid?
        get() = masterUid

    /** The server's account info, as the use cases read it. */
    val info: AccountInfo
        get() = accountInfo

    /** The login the account shows (the account info's display login, see AccountMapper). */
    val login: String?
        get() = userInfo.login

    val isChild: Boolean
        get() = accountInfo.isChild

    /** When the account's info was last synced: its user info's update time. */
    val lastSyncTimestamp: Long
        get() = userInfo.updatedAt

    /** When the account last signed in: its master token's issue time (0 when unknown). */
    val authTimestamp: Long
        get() = accountInfo.xTokenIssuedAt

    /** A lite account: primary alias type 5 (the paired types are 1, 5, 6, 7 and 10). */
    val isLite: Boolean
        get() = accountInfo.primaryAliasType == 5

    /**
     * The account's kind by its primary alias type, the numbers MemberAccountRepository reads (a child
     * first); what no number names is UNDEFINED.
     */
    val childishLevel: com.yandex.passport.api.ChildishLevel
        get() = if (isChild) com.yandex.passport.api.ChildishLevel.CHILDISH else when (accountInfo.primaryAliasType) {
            1 -> com.yandex.passport.api.ChildishLevel.PORTAL
            5 -> com.yandex.passport.api.ChildishLevel.LITE
            6 -> com.yandex.passport.api.ChildishLevel.SOCIAL
            7 -> com.yandex.passport.api.ChildishLevel.PDD
            10 -> com.yandex.passport.api.ChildishLevel.PHONISH
            12 -> com.yandex.passport.api.ChildishLevel.MAILISH
            else -> com.yandex.passport.api.ChildishLevel.UNDEFINED
        }

    /** The account it belongs to, as the available accounts' list reads it: [masterUid]. */
    val parentUid: Uid?
        get() = masterUid

    /**
     * The account's location (region) id, by which the backend routes its requests (`helper/AuthTrackHelper`);
     * 0 when its user info names none.
     */
    fun locationId(): Long = accountInfo.locationId?.toLongOrNull() ?: 0L

    /** The account's e-mail, as the available accounts' list reads it (its user info's). */
    val email: String?
        get() = userInfo.email

    /** The account's kind as the host reads it, by [childishLevel] (PDD, which the host has no kind for, is a portal one: a guess). */
    val accountType: com.yandex.passport.api.PassportAccountType
        get() = when (childishLevel) {
            com.yandex.passport.api.ChildishLevel.PORTAL, com.yandex.passport.api.ChildishLevel.PDD -> com.yandex.passport.api.PassportAccountType.PORTAL
            com.yandex.passport.api.ChildishLevel.LITE -> com.yandex.passport.api.PassportAccountType.LITE
            com.yandex.passport.api.ChildishLevel.SOCIAL -> com.yandex.passport.api.PassportAccountType.SOCIAL
            com.yandex.passport.api.ChildishLevel.PHONISH -> com.yandex.passport.api.PassportAccountType.PHONISH
            com.yandex.passport.api.ChildishLevel.MAILISH -> com.yandex.passport.api.PassportAccountType.MAILISH
            com.yandex.passport.api.ChildishLevel.CHILDISH -> com.yandex.passport.api.PassportAccountType.CHILDISH
            else -> com.yandex.passport.api.PassportAccountType.UNDEFINED
        }

    /** A phone-only account ([childishLevel] PHONISH), which the account list shows by its phone. */
    fun isPhonish(): Boolean = childishLevel == com.yandex.passport.api.ChildishLevel.PHONISH

    /** The phone a phone-only account shows: its login (a phonish account's login is its phone: a guess), else its name. */
    @JvmField
    val phoneNumber: String = userInfo.login ?: name

    /** The account's kind as the account list reads it: [childishLevel] (its order is the list's). */
    fun getAccountKind(): com.yandex.passport.api.ChildishLevel = childishLevel

    /** The social network a social account signed in through (its account info's provider code: "vk", "fb", ...). */
    fun getSocialProviderCode(): String? = accountInfo.socialProviderCode

    /** The url of the account's avatar, as the account list's row takes it (its account info's; none when it has none). */
    fun getSecondaryDisplayName(): com.yandex.passport.common.url.UrlHolder? =
        accountInfo.avatarUrl?.let { com.yandex.passport.common.url.UrlHolder(it) }

    /** Whether the account has a password to enter (its account info says so). */
    fun needsPassword(): Boolean = accountInfo.hasPassword

    /** The account's standing as its row shows it (the bouncer reports a pick that carries a badge). */
    val status: Status
        get() = Status(accountInfo.hasPlus, accountInfo.familyId)

    /** [hasPlus] is the Plus badge; a family member shows the family's. */
    data class Status(val hasPlus: Boolean, val familyId: String?) {
        fun hasBadge(): Boolean = hasPlus || familyId != null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeParcelable(uid, flags)
        dest.writeParcelable(masterUid, flags)
        dest.writeParcelable(userInfo, flags)
        dest.writeParcelable(account, flags)
        stash.writeToParcel(dest, flags)
        dest.writeString(Json.encodeToString(AccountInfo.serializer(), accountInfo))
        dest.writeString(masterToken.value)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PassportAccount> = ParcelableCreator(3) as Parcelable.Creator<PassportAccount>
    }
}
