package com.yandex.passport.internal.ui.domik

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.LoginAction
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.entities.ClientToken
import java.util.EnumSet

/**
 * The creator that R8 merged for the domik results, by kind.
 * Kind 5 reads a `PhoneDomikResult` in its write order (the wrapped result, then the phone);
 * kind 4 a [BaseDomikResult] in its.
 */
@Suppress("UNCHECKED_CAST")
class DomikResultCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        5 -> PhoneDomikResult(
            parcel.readParcelable<DomikResult>(DomikResult::class.java.classLoader)!!,
            parcel.readString()!!,
        )
        4 -> BaseDomikResult(
            parcel.readParcelable<PassportAccount>(PassportAccount::class.java.classLoader)!!,
            parcel.readParcelable<ClientToken>(ClientToken::class.java.classLoader),
            LoginAction.valueOf(parcel.readString()!!),
            parcel.readString(),
            EnumSet.noneOf(DomikStep::class.java).apply { parcel.createStringArrayList()!!.forEach { add(DomikStep.valueOf(it)) } },
        )
        else -> throw IllegalArgumentException("No domik result of kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any>(size) as Array<T?>
}
