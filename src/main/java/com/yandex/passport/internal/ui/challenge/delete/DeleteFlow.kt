package com.yandex.passport.internal.ui.challenge.delete

/** Written (in no file; the delete store's bootstrapper names it): the delete flow's start, its one action. */
object DeleteFlow
