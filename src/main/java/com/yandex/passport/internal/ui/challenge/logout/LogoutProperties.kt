package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.common.core.Uid

/**
 * What the logout screen is started with: the account to log out. The logout result reports this
 * uid back to the caller only when the logout succeeds; a null uid reports failure.
 */
data class LogoutProperties(
    val uid: Uid?,
)
