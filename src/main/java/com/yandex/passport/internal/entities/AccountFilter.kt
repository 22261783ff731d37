package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.ChildishLevel
import com.yandex.passport.api.impl.Environment
import java.util.EnumSet

/** Which accounts a sign-in offers: those of its environments, partitions and kinds (every kind unless given). */
data class AccountFilter(
    val primaryEnvironment: Environment,
    val secondaryEnvironment: Environment?,
    val partitions: Partitions,
    val childishLevels: Set<ChildishLevel> = ChildishLevel.values().toSet(),
) : Parcelable, com.yandex.passport.api.AccountFilter {

    /** The public filter's view (api.AccountFilter): its two environment bounds, its kinds and its partitions. */
    override fun getMaxSize(): com.yandex.passport.api.CountProvider = primaryEnvironment

    override fun getMinSize(): com.yandex.passport.api.CountProvider? = secondaryEnvironment

    override fun getFlags(): EnumSet<ChildishLevel> = EnumSet.noneOf(ChildishLevel::class.java).apply { addAll(childishLevels) }

    override fun getSortOrder(): com.yandex.passport.api.OptionList = partitions

    override fun getExtras(): Map<String, String> = emptyMap()

    /** The filter's environment (its primary one), as the auth-SDK arguments' parse reads it. */
    val environment: Environment get() = primaryEnvironment

    /** The kinds of account the filter lets through (`usecase.MemberAccountFilter`). */
    fun allowedTypes(): Set<ChildishLevel> = childishLevels

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(primaryEnvironment, flags)
        dest.writeParcelable(secondaryEnvironment, flags)
        partitions.writeToParcel(dest, flags)
        dest.writeIntArray(childishLevels.map { it.ordinal }.toIntArray())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountFilter> = object : Parcelable.Creator<AccountFilter> {
            override fun createFromParcel(source: Parcel): AccountFilter = AccountFilter(
                source.readParcelable(Environment::class.java.classLoader)!!,
                source.readParcelable(Environment::class.java.classLoader),
                Partitions.CREATOR.createFromParcel(source),
                source.createIntArray()!!.map { ChildishLevel.values()[it] }.toSet(),
            )

            override fun newArray(size: Int): Array<AccountFilter?> = arrayOfNulls(size)
        }
    }
}
