package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.DefaultProgressBackground
import com.yandex.passport.api.Fixed50DpSize
import com.yandex.passport.api.NoBackground
import com.yandex.passport.api.ParcelableFilter
import com.yandex.passport.api.PassportParcelable
import com.yandex.passport.api.SizedParcelable
import com.yandex.passport.internal.entities.EntityCreator

/**
 * What a progress screen shows: its appearance, its sized view, its background and whether it shows a back button. Parcelled in the order EntityCreator(19) reads.
 * A slot left null is the library's default, as the sloth's presets (`SlothDependencies2`) give it.
 */
data class ProgressProperties(
    val appearance: PassportParcelable?,
    val sizedView: SizedParcelable?,
    val backgroundOrNull: ParcelableFilter?,
    val showBackButton: Boolean,
) : Parcelable {

    /** The animation under the name the sloth settings read: the library's own where none is given. */
    val style: PassportParcelable get() = appearance ?: DefaultProgressBackground

    /** The animation under the name the router's progress placement reads (roundabout `SwitchLambda` 7): none where none is given. */
    val progress: PassportParcelable? get() = appearance

    /** The size under the name the sloth settings read: 50dp where none is given. */
    val size: SizedParcelable get() = sizedView ?: Fixed50DpSize

    /** The background: none of its own where none is given. */
    val background: ParcelableFilter get() = backgroundOrNull ?: NoBackground

    /** The flag under the name the sloth settings read (a full-screen progress has the back button). */
    val isFullscreen: Boolean get() = showBackButton

    /** The default look (`AuthSdkValueProvider`'s): nothing of its own, with a back button. */
    constructor() : this(null, null, null, true)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(appearance, flags)
        dest.writeParcelable(sizedView, flags)
        dest.writeParcelable(backgroundOrNull, flags)
        dest.writeInt(if (showBackButton) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressProperties> = EntityCreator<ProgressProperties>(19)
    }
}
