/*
 * Pairs an environment with a numeric account value, compares and hashes the pair as a whole, and
 * writes it to an Android parcel so that the creator can rebuild it by reading the fields back in
 * the same order.
 */
package com.yandex.passport.api

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.impl.Environment

class PassportUid(
    val environment: Environment,
    val value: Long
) : Parcelable {
    /** The tag that the sign-in reports carry with the uid: its environment's id. */
    val clientTag: Long
        get() = environment.id.toLong()

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassportUid) return false

        if (environment != other.environment) return false

        return value == other.value
    }

    override fun hashCode(): Int {
        var result = environment.id
        // The hash starts from the environment's id, not its hash; for id 1 and value 5 it is 31 *
        // 1 + 5 = 36.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "PassportUidImpl(environment=$environment, value=$value)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(environment, flags)
        dest.writeLong(value)
    }

    companion object {
        // Reads what writeToParcel writes: the environment, then the value.
        @JvmField
        val CREATOR: Parcelable.Creator<PassportUid> = object : Parcelable.Creator<PassportUid> {
            override fun createFromParcel(source: Parcel): PassportUid = PassportUid(
                checkNotNull(source.readParcelable<Environment>(Environment::class.java.classLoader)),
                source.readLong()
            )

            override fun newArray(size: Int): Array<PassportUid?> = arrayOfNulls(size)
        }
    }
}
