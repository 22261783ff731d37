package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.ui.authsdk.AuthSdkLoginRoute
import com.yandex.passport.internal.ui.domik.identifier.IdentifierParams

// Shared Parcelable.Creator; the variant selects which class is created.
class ParcelableFactory<T>(val variant: Int) : Parcelable.Creator<T> {
    /**
     * Fields carry no tags, so each branch must read in exactly the order and width its writer
     * used; one extra or missing read shifts every later value. The variants that the built
     * classes make are kept here; the others, with their classes out of the build, stand in
     * ParcelableFactoryMerged.kt.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (variant) {
        15 -> AuthSdkLoginRoute(parcel)
        18 -> IdentifierParams(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        else -> throw IllegalArgumentException("variant $variant")
    } as T

    /**
     * Each branch builds an array of its own element type; JVM arrays are covariant, so the cast
     * to Array<T?> succeeds at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (variant) {
        15 -> arrayOfNulls<AuthSdkLoginRoute>(size)
        18 -> arrayOfNulls<IdentifierParams>(size)
        else -> throw IllegalArgumentException("variant $variant")
    } as Array<T?>
}
