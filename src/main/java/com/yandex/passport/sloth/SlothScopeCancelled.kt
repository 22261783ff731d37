package com.yandex.passport.sloth

/** Reported when the sloth session's scope ends with a failure or a cancellation. */
data class SlothScopeCancelled(val throwable: Throwable)
