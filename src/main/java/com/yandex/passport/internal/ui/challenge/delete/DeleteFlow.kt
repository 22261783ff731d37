package com.yandex.passport.internal.ui.challenge.delete

/** The delete flow's start, its one action (the delete store's bootstrapper names it). */
object DeleteFlow
