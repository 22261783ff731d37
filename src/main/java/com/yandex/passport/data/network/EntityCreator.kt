/*
 * Rebuilds the library's entities from a Parcel, choosing the constructor by the kind number fixed
 * when the creator is made. Every branch reads values strictly by position, so any change to a
 * class's write order must be matched in its branch here. A kind with no branch throws
 * IllegalArgumentException. newArray hands back a null-filled array for the same T.
 */
package com.yandex.passport.data.network

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.FilterItem
import com.yandex.passport.api.Gender
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.entities.Allowed
import com.yandex.passport.internal.entities.AuthCookie
import com.yandex.passport.internal.entities.Blocked
import com.yandex.passport.internal.entities.Code
import com.yandex.passport.internal.entities.DeviceCode
import com.yandex.passport.internal.entities.IntValueParcelable
import com.yandex.passport.internal.entities.JwtToken
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.entities.TrackPayload
import com.yandex.passport.internal.entities.TurboAuthParams
import com.yandex.passport.internal.entities.UserCredentials

/**
 * The shared creator of the library's entities; [kind] picks the class. Each branch reads the
 * fields in the order that class's writeToParcel writes them.
 */
class EntityCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(s: Parcel): T = when (kind) {
        // Kind 5 reads a long, four strings and an int; only the fourth string is forced non-null,
        // so a null there fails with a NullPointerException.
        5 -> MasterMember(s.readLong(), s.readString(), s.readString(), s.readString()!!, s.readString(), s.readInt())
        14 -> IntValueParcelable(s.readInt())
        15 -> AuthCookie(s.readParcelable<Uid>(Uid::class.java.classLoader)!!, s.createStringArrayList()!!, s.readString()!!)
        17 -> Code(s.readParcelable<Environment>(Environment::class.java.classLoader)!!, s.readString()!!, s.readInt())
        19 -> DeviceCode(s.readString()!!, s.readString()!!, s.readString(), s.readInt(), s.readInt())
        21 -> JwtToken(s.readString()!!, s.readLong())
        // The count comes first, then that many strings; for example, 2, "a", "b" yields two
        // FilterItems, and a count of 0 yields an empty list.
        22 -> Partitions(List(s.readInt()) { FilterItem(s.readString()!!) })
        // The int in front of the gender is a presence flag: 0 gives null, and anything else reads
        // a name that Gender.valueOf must know or it throws.
        23 -> PersonProfile(
            s.readString(), s.readString(), s.readString(), s.readString(),
            if (s.readInt() != 0) Gender.valueOf(s.readString()!!) else null, s.createStringArrayList()
        )
        24 -> {
            // The string is read into a local first because the parcel holds it before the
            // Environment, while the constructor takes the Environment first.
            val value = s.readString()!!
            TrackId(s.readParcelable<Environment>(Environment::class.java.classLoader)!!, value, s.readString())
        }
        // A LinkedHashMap keeps the parcel's pair order, and a repeated key overwrites the earlier
        // value.
        25 -> TrackPayload(LinkedHashMap<String, String>().apply { repeat(s.readInt()) { put(s.readString()!!, s.readString()!!) } })
        26 -> TurboAuthParams(s.readString(), s.readString(), s.readString(), s.readString())
        27 -> UserCredentials(s.readParcelable<Environment>(Environment::class.java.classLoader)!!, s.readString()!!, s.readString()!!, s.readString())
        // Allowed is one shared object; the int is read and discarded only to move the parcel past
        // it.
        28 -> Allowed.also { s.readInt() }
        29 -> Blocked(s.readString()!!)
        else -> throw IllegalArgumentException("Unknown entity kind $kind")
    } as T

    /**
     * The array starts with every slot null; its element type is Any, not T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any>(size) as Array<T?>
}
