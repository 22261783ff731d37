/*
 * Rebuilds five parcelable types from a Parcel, choosing which one by the kind number passed at
 * construction: 0 AccountRecord, 1 AnimationTheme, 2 UserInfo, 3 PassportAccount, and every other
 * value SocialConfiguration. Each branch has to read fields in the order the matching
 * writeToParcel wrote them. newArray uses the same kind to allocate a typed array. AnimationTheme
 * uses an instance with kind 1 as its CREATOR, and SocialConfiguration one with kind 4.
 */
package com.yandex.passport.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.SocialBindingConfiguration
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.stash.StashMap
import kotlinx.serialization.json.Json
import com.yandex.passport.data.models.UserInfo as AccountInfo

class ParcelableCreator(private val kind: Int) : Parcelable.Creator<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> AccountRecord(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        1 -> AnimationTheme(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )
        // Each nullable field is preceded by an Int flag: 0 means null and no value follows,
        // otherwise the value comes next. Booleans are stored as an Int where any nonzero value is
        // true.
        2 -> UserInfo(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readLong()
        )
        // A null first string or a null non-null-asserted parcelable throws NullPointerException.
        // The info string is JSON-decoded, so malformed text throws from the serializer.
        3 -> PassportAccount(
            parcel.readString()!!,
            parcel.readParcelable(PassportAccount::class.java.classLoader)!!,
            parcel.readParcelable<Uid?>(PassportAccount::class.java.classLoader),
            parcel.readParcelable(PassportAccount::class.java.classLoader)!!,
            parcel.readParcelable(PassportAccount::class.java.classLoader),
            StashMap.CREATOR.createFromParcel(parcel),
            Json.decodeFromString(AccountInfo.serializer(), parcel.readString()!!),
            MasterToken(parcel.readString()),
        )
        else -> {
            // Enums travel by constant name, so an unknown name makes valueOf throw
            // IllegalArgumentException.
            val providerId = SocialBindingConfiguration.valueOf(parcel.readString()!!)
            val socialType = SocialType.valueOf(parcel.readString()!!)
            val scope = parcel.readString()
            val isBrowserRequired = parcel.readInt() != 0
            val size = parcel.readInt()
            // The count is read first so the loop knows how many key-value pairs follow, and
            // LinkedHashMap keeps them in the order they were written.
            val extraQueryParams = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                extraQueryParams.put(parcel.readString(), parcel.readString())
            }
            SocialConfiguration(
                providerId,
                socialType,
                scope,
                isBrowserRequired,
                extraQueryParams as Map<String, String>
            )
        }
    }


    /**
     * The runtime element type of the array follows kind, matching the branch that
     * createFromParcel picks.
     */
    override fun newArray(size: Int): Array<Any?> {
        @Suppress("UNCHECKED_CAST") // The implementation works as per the contract.
        return when (kind) {
            0 -> arrayOfNulls<AccountRecord>(size)
            1 -> arrayOfNulls<AnimationTheme>(size)
            2 -> arrayOfNulls<UserInfo>(size)
            3 -> arrayOfNulls<PassportAccount>(size)
            else -> arrayOfNulls<SocialConfiguration>(size)
        } as Array<Any?>
    }

}
