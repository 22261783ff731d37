package com.yandex.passport.internal.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * An error a screen shows: its [message] (the code its screens map to a text) and what caused it;
 * [route], where one is given, is where the auth-SDK screen goes on (`authsdk/ResultObserver`).
 */
data class ErrorWithCause(
    val message: String,
    val cause: Throwable? = null,
    val route: Any? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeSerializable(cause)
        dest.writeValue(route)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ErrorWithCause> {
            override fun createFromParcel(source: Parcel) =
                ErrorWithCause(
                    source.readString()!!,
                    source.readSerializable() as Throwable?,
                    source.readValue(ErrorWithCause::class.java.classLoader),
                )

            override fun newArray(size: Int) = arrayOfNulls<ErrorWithCause>(size)
        }
    }
}
