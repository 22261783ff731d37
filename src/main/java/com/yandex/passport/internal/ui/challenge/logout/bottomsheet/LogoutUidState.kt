package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.common.core.Uid

/** Written (in no file; the sheet's `reportUid` reads it): the account the sheet is about. */
internal class LogoutUidState(val uid: Uid)
