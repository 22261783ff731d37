package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.ui.error.ZeroPageState

/** What the sign-in web screen shows over its web view: the zero page of an error, if any. */
data class SlothScreenState(val errorState: ZeroPageState? = null)
