/*
 * Parcelable pairing of a UI style with SlothParams; @Parcelize generates the parcel code, so both
 * fields must stay parcelable.
 */
package com.yandex.passport.internal.ui.sloth

import android.os.Parcelable
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.sloth.data.SlothParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class StandaloneSlothProperties(
    val theme: UiStyle,
    val slothParams: SlothParams
) : Parcelable {
    companion object
}
