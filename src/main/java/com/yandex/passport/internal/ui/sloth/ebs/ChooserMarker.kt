package com.yandex.passport.internal.ui.sloth.ebs

/** One more request for the verification's track id is being retried (counted in [EbsState]). */
object ChooserMarker : EbsAction
