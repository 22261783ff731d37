package com.yandex.passport.api

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.impl.Environment

internal class PassportUidImpl(
    val environment: Environment,
    val value: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassportUidImpl) return false

        if (environment != other.environment) return false

        return value == other.value
    }

    override fun hashCode(): Int {
        // Seeds with environment.id, not environment's hashCode, so equal environments need equal
        // ids to keep hashCode consistent with equals.
        var result = environment.id
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "PassportUidImpl(environment=$environment, value=$value)"
    }

    /**
     * Writes environment and then value; CREATOR must read them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(environment, flags)
        dest.writeLong(value)
    }

    companion object {
        // Shared creator; the argument selects the type it builds.
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PassportUidImpl> =
            ParcelableCreator(6) as Parcelable.Creator<PassportUidImpl>
    }
}
