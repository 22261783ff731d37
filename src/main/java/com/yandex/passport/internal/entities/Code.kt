package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.data.network.EntityCreator

data class Code(val environment: Environment, val value: String, val expiresIn: Int) : Parcelable {

    /** The code as the code-by-cookie performer builds it: its lifetime first. */
    constructor(lifetime: Int, codeEnvironment: Environment, code: String) : this(codeEnvironment, code, lifetime)

    /** The code as the code-by-uid performer builds it, by name. */
    constructor(expiresIn: Int, code: String, environment: Environment) : this(environment, code, expiresIn)

    override fun describeContents() = 0

    /**
     * Written as environment, value, then expiresIn, and must be read in that order.
     * writeParcelable also stores the environment's class name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(environment, flags)
        dest.writeString(value)
        dest.writeInt(expiresIn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Code> = EntityCreator(17)
    }
}
