/*
 * Rebuilds router background results from a Parcel, picking the type by the mode fixed at
 * construction: 0 gives ColorTransparent, 1 gives ImageResource, and any other mode gives
 * DefaultBackground. Every branch reads exactly one int.
 */
package com.yandex.passport.internal.ui.router

import android.os.Parcel
import android.os.Parcelable

internal class ParcelCreator(private val mode: Int) : Parcelable.Creator<Any> {

    companion object {
        private const val A = 0
        private const val B = 1
    }

    override fun createFromParcel(parcel: Parcel): Any {
        return when (mode) {
            A -> {
                // The value is discarded, but reading it moves the parcel past the int that
                // ColorTransparent.writeToParcel wrote.
                parcel.readInt()
                ColorTransparent
            }

            B -> ImageResource(parcel.readInt())
            else -> {
                parcel.readInt()
                DefaultBackground
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (mode) {
            A -> arrayOfNulls<ColorTransparent>(size) as Array<Any?>
            B -> arrayOfNulls<ImageResource>(size) as Array<Any?>
            else -> arrayOfNulls<DefaultBackground>(size) as Array<Any?>
        }
    }
}
