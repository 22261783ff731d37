/*
 * Carries one account uid across an Android Parcel, writing only the uid's own parcel form.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.entities.EntityCreator

data class SelectAccountParams(
    val uid: PassportUid
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        uid.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectAccountParams> = EntityCreator(21)
    }
}
