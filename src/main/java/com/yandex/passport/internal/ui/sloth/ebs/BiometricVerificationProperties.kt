/*
 * Parcelable arguments for one biometric verification session: the account uid, the biometric
 * session id, an optional flow id and the UI theme.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import android.os.Parcelable
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.ui.UiStyle
import kotlinx.parcelize.Parcelize

@Parcelize
data class BiometricVerificationProperties(
    val uid: Uid,
    val biometricSessionId: String,
    val flowId: String?,
    val theme: UiStyle,
) : Parcelable {

    companion object
}
