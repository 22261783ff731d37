package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.common.core.Uid

/** The account an ESIA logout ends and how (`LogoutEsiaFinishContinuation` keeps one). */
internal data class LogoutAccount(val uid: Uid, val behaviour: LogoutBehaviour)
