package com.yandex.passport.common.core

import android.os.Parcel
import android.os.Parcelable
import parcelable.TypedParcelCreator

/**
 * A sign-in backend environment, known by the integer id that uids and links carry; parcelled on its
 * own, it travels by name (TypedParcelCreator 16, R8's common.core.b_2).
 */
enum class Environment(val id: Int) : Parcelable {
    PRODUCTION(1),
    TEAM_PRODUCTION(2),
    TESTING(3),
    TEAM_TESTING(4),
    RC(5);

    /** The api's form of this environment, by its id. */
    fun toImplEnvironment(): com.yandex.passport.api.impl.Environment = com.yandex.passport.api.impl.Environment.from(id)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = TypedParcelCreator(16) as Parcelable.Creator<Environment>

        @JvmStatic
        fun from(id: Int): Environment =
            entries.firstOrNull { it.id == id } ?: throw IllegalArgumentException("Unknown environment id $id")
    }
}
