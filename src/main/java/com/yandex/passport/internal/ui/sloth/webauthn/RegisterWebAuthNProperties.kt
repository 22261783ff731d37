/*
 * Holds the account uid and UI theme for WebAuthn registration as a Parcelable. The from function
 * reads it back from a bundle under the key the activity uses and throws IllegalArgumentException
 * when nothing is stored there.
 */
package com.yandex.passport.internal.ui.sloth.webauthn

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.ui.UiStyle
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class RegisterWebAuthNProperties(
    val uid: Uid,
    val theme: UiStyle,
) : Parcelable {

    companion object {
        @Suppress("DEPRECATION")
        fun from(bundle: Bundle): RegisterWebAuthNProperties =
            requireNotNull(bundle.getParcelable<RegisterWebAuthNProperties>("PassportRegisterWebAuthNProperties"))
    }
}
