package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.entities.JwtToken
import com.yandex.passport.internal.ui.authsdk.AuthSdkAccountRoute
import com.yandex.passport.internal.ui.authsdk.AuthSdkLoginRoute
import com.yandex.passport.internal.ui.authsdk.AuthSdkProperties
import com.yandex.passport.internal.ui.authsdk.AuthSdkResult
import com.yandex.passport.internal.ui.authsdk.AuthSdkState
import com.yandex.passport.internal.ui.authsdk.FetchTokenResult
import com.yandex.passport.internal.ui.authsdk.ModernAccountResult
import com.yandex.passport.internal.ui.authsdk.TokenSuccessResult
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
        // The PassportUid is preceded by a presence int: 0 means null and nothing more is read,
        // otherwise the uid's fields follow inline.
        8 -> AuthSdkProperties(parcel.readString()!!, parcel.createStringArrayList()!!, parcel.readString()!!, LoginProperties.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, if (parcel.readInt() == 0) null else PassportUid.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!, parcel.readString())
        9 -> AuthSdkResult(parcel.readParcelable(AuthSdkResult::class.java.classLoader)!!, parcel.readParcelable(AuthSdkResult::class.java.classLoader)!!, parcel.readString()!!, if (parcel.readInt() == 0) null else JwtToken.CREATOR.createFromParcel(parcel), parcel.createStringArrayList()!!)
        // These classes read their own fields from the parcel through their constructors.
        10 -> AuthSdkAccountRoute(parcel)
        11 -> ModernAccountResult(PassportAccount.CREATOR.createFromParcel(parcel)!!)
        12 -> FetchTokenResult(parcel)
        13 -> TokenSuccessResult(AuthSdkResult.CREATOR.createFromParcel(parcel)!!)
        14 -> AuthSdkState(parcel)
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
        8 -> arrayOfNulls<AuthSdkProperties>(size)
        9 -> arrayOfNulls<AuthSdkResult>(size)
        10 -> arrayOfNulls<AuthSdkAccountRoute>(size)
        11 -> arrayOfNulls<ModernAccountResult>(size)
        12 -> arrayOfNulls<FetchTokenResult>(size)
        13 -> arrayOfNulls<TokenSuccessResult>(size)
        14 -> arrayOfNulls<AuthSdkState>(size)
        15 -> arrayOfNulls<AuthSdkLoginRoute>(size)
        18 -> arrayOfNulls<IdentifierParams>(size)
        else -> throw IllegalArgumentException("variant $variant")
    } as Array<T?>
}
