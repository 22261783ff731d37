package com.yandex.passport.api.impl

import android.os.Parcel
import android.os.Parcelable

/**
 * The public form of a backend environment, as uids and properties carry it in parcels: one
 * instance for each id, so instances compare by identity.
 */
class Environment private constructor(val id: Int) : Parcelable, com.yandex.passport.api.CountProvider {

    /** The id under the name that results and reports give it. */
    val integer: Int get() = id

    /** The id, as a filter's environment bounds give it (CountProvider). */
    override fun getCount(): Int = id

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
    }

    override fun toString(): String = "Environment($id)"

    companion object {
        @JvmField val PRODUCTION = Environment(com.yandex.passport.common.core.Environment.PRODUCTION.id)
        @JvmField val TEAM_PRODUCTION = Environment(com.yandex.passport.common.core.Environment.TEAM_PRODUCTION.id)
        @JvmField val TESTING = Environment(com.yandex.passport.common.core.Environment.TESTING.id)
        @JvmField val TEAM_TESTING = Environment(com.yandex.passport.common.core.Environment.TEAM_TESTING.id)
        @JvmField val RC = Environment(com.yandex.passport.common.core.Environment.RC.id)

        /** The environment of accounts that name none. */
        @JvmField val DEFAULT = PRODUCTION
        @JvmField val TEAM = TEAM_PRODUCTION

        private val all = listOf(PRODUCTION, TEAM_PRODUCTION, TESTING, TEAM_TESTING, RC)

        @JvmStatic
        fun from(id: Int): Environment =
            all.firstOrNull { it.id == id } ?: throw IllegalArgumentException("Unknown environment id $id")

        /** The environment itself: a public uid's environment, as a uid's converters hand it on. */
        @JvmStatic
        fun from(environment: Environment): Environment = from(environment.id)

        @JvmField
        val CREATOR: Parcelable.Creator<Environment> = object : Parcelable.Creator<Environment> {
            override fun createFromParcel(source: Parcel): Environment = from(source.readInt())

            override fun newArray(size: Int): Array<Environment?> = arrayOfNulls(size)
        }
    }
}
