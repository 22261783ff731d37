/*
 * Carries a binding request's account, application, consumer, scope and theme across a Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order. The uid goes first as
 * a nested Parcelable, then three strings, then the theme, which is written by its own
 * writeToParcel and read back by Theme.CREATOR.
 */
package com.yandex.passport.internal.social.esia

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.ui.UiStyle as Theme

/**
 * Параметры привязки через Госуслуги (ЕСИА).
 */
data class EsiaInternalBindProperties(
    val uid: Uid,
    val application: String,
    val consumer: String,
    val scope: String,
    val actualTheme: Theme,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uid, flags)
        parcel.writeString(application)
        parcel.writeString(consumer)
        parcel.writeString(scope)
        actualTheme.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EsiaInternalBindProperties> {
            // Reading asserts uid and each string as non-null with !!, so a Parcel not written by
            // writeToParcel fails with NullPointerException.
            override fun createFromParcel(parcel: Parcel): EsiaInternalBindProperties =
                EsiaInternalBindProperties(
                    uid = parcel.readParcelable<Uid>(Uid::class.java.classLoader)!!,
                    application = parcel.readString()!!,
                    consumer = parcel.readString()!!,
                    scope = parcel.readString()!!,
                    actualTheme = Theme.CREATOR.createFromParcel(parcel),
                )

            override fun newArray(size: Int): Array<EsiaInternalBindProperties?> =
                arrayOfNulls(size)
        }
    }
}
