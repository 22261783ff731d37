package com.yandex.passport.internal.ui

import com.yandex.passport.common.core.Uid

/** What a web card's change-password event hands on to its screen: the account whose password changes. */
data class ChangePasswordData(val uid: Uid)
