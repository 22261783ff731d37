package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.common.core.Uid

/** Written (in no file; `ChangeCurrentSaveContinuation` keeps one): the account that a set-current step makes current. */
internal data class ChangeCurrentStage(val uid: Uid?)
