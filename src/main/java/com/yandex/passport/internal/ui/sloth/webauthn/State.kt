/*
 * Parcelable state for the web authentication store: an optional result code and intent, plus the
 * Sloth parameters once the reducer has set them.
 */
package com.yandex.passport.internal.ui.sloth.webauthn

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.sloth.data.SlothParams

internal data class State(
    val resultCode: Int? = null,
    val resultIntent: Intent? = null,
    val slothParams: SlothParams? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 1 or 0 flag comes before the code so that null and a real value stay distinct: null
        // writes only 0, and -1 writes 1 then -1.
        if (resultCode != null) {
            dest.writeInt(1)
            dest.writeInt(resultCode)
        } else {
            dest.writeInt(0)
        }
        // Anything reading this parcel must read the fields in this same order.
        dest.writeParcelable(resultIntent, flags)
        dest.writeParcelable(slothParams, flags)
    }

    override fun describeContents(): Int = 0

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = WebAuthNParcelCreator(1)
    }
}
