package com.yandex.passport.common.account

import android.os.Parcel
import android.os.Parcelable
import parcelable.TypedParcelCreator

/**
 * An account's master token as the backend gave it; null when the account holds none. It parcels as
 * its one string (TypedParcelCreator 13, R8's common.account.a_2).
 */
data class MasterToken(val value: String?) : Parcelable {

    /** The token, for a request that cannot go without one. */
    val checkedToString: String
        get() = checkNotNull(value) { "Master token is missing" }

    /** A token the account holds (the sharing apps skip the accounts whose token was dropped). */
    fun isValid(): Boolean = value != null

    override fun toString(): String = "MasterToken(value=${if (value == null) "null" else "***"})"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = TypedParcelCreator(13) as Parcelable.Creator<MasterToken>
    }
}
