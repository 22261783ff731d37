package com.yandex.passport.internal.ui.challenge.logout

import android.os.Parcelable
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.ui.UiStyle
import kotlinx.parcelize.Parcelize

/**
 * What the logout screens are started with (the extra `passport-logout-properties`): the account
 * to log out, and whether the logout sheet offers logging out of this app alone or of all apps
 * ([showLogoutOnDevice]). The logout result reports this uid back to the caller only when the
 * logout succeeds; a null uid reports failure.
 */
@Parcelize
data class LogoutProperties(
    val uid: Uid?,
    val showLogoutOnDevice: Boolean = true,
    /** The screens' light or dark style (the logout screen's theme). */
    @JvmField val style: UiStyle = UiStyle.LIGHT,
) : Parcelable, BSContentState
