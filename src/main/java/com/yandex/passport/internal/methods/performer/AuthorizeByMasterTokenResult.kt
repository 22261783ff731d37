package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid

/** The added account's uid and its environment (`AuthorizeByMasterTokenPerformer` returns it). */
internal data class AuthorizeByMasterTokenResult(val uid: Uid, val environment: Environment)
