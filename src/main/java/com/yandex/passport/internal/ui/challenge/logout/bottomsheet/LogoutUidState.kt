package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.common.core.Uid

/** The account the sheet is about (the sheet's `reportUid` reads it). */
internal class LogoutUidState(val uid: Uid)
