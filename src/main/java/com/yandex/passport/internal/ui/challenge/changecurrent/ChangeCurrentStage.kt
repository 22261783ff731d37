package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.common.core.Uid

/** The account that a set-current step makes current (`ChangeCurrentSaveContinuation` keeps one). */
internal data class ChangeCurrentStage(val uid: Uid?)
