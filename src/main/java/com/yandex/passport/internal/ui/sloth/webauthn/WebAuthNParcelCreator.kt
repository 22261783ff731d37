package com.yandex.passport.internal.ui.sloth.webauthn

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.sloth.data.SlothParams

/** The web authn screen's parcel creators, merged by R8 ([kind] 1: its [State], as State writes it). */
internal class WebAuthNParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any = when (kind) {
        1 -> State(
            resultCode = if (source.readInt() != 0) source.readInt() else null,
            resultIntent = source.readParcelable(Intent::class.java.classLoader),
            slothParams = source.readParcelable(SlothParams::class.java.classLoader),
        )
        else -> throw IllegalArgumentException("No parcel creator $kind")
    }

    override fun newArray(size: Int): Array<Any?> = arrayOfNulls(size)
}
