package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.ParcelableFilter
import com.yandex.passport.api.PassportParcelable
import com.yandex.passport.api.SizedParcelable
import com.yandex.passport.internal.entities.EntityCreator

/** What a progress screen shows: its appearance, its sized view, its background and whether it shows a back button. Parcelled in the order EntityCreator(19) reads. */
data class ProgressProperties(
    val appearance: PassportParcelable?,
    val sizedView: SizedParcelable?,
    val background: ParcelableFilter?,
    val showBackButton: Boolean,
) : Parcelable {

    /** The default look (`AuthSdkValueProvider`'s): nothing of its own, with a back button. */
    constructor() : this(null, null, null, true)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(appearance, flags)
        dest.writeParcelable(sizedView, flags)
        dest.writeParcelable(background, flags)
        dest.writeInt(if (showBackButton) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressProperties> = EntityCreator<ProgressProperties>(19)
    }
}
