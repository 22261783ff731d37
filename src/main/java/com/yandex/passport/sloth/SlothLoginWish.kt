package com.yandex.passport.sloth

import com.yandex.passport.common.core.Uid

/** The web sign-in ended with [uid]'s account signed in: the screen finishes with it. */
data class SlothLoginWish(val uid: Uid) : SlothWish
