package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.common.core.Uid

/** Written (in no file; `LogoutEsiaFinishContinuation` keeps one): the account an ESIA logout ends and how. */
internal data class LogoutAccount(val uid: Uid, val behaviour: LogoutBehaviour)
