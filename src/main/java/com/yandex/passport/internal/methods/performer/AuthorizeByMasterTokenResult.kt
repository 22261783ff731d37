package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid

/** Written (no file holds it; `AuthorizeByMasterTokenPerformer` returns it): the added account's uid and its environment. */
internal data class AuthorizeByMasterTokenResult(val uid: Uid, val environment: Environment)
