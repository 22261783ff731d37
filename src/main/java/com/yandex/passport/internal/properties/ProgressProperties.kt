package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.ParcelableFilter
import com.yandex.passport.api.PassportParcelable
import com.yandex.passport.api.SizedParcelable
import com.yandex.passport.internal.entities.EntityCreator

/** What a progress screen shows: its image, its sized view, its accent and whether it can be skipped. Parcelled in the order EntityCreator(19) reads. */
data class ProgressProperties(
    val image: PassportParcelable?,
    val sizedView: SizedParcelable?,
    val accent: ParcelableFilter?,
    val isSkippable: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(image, flags)
        dest.writeParcelable(sizedView, flags)
        dest.writeParcelable(accent, flags)
        dest.writeInt(if (isSkippable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressProperties> = EntityCreator<ProgressProperties>(19)
    }
}
