package com.yandex.passport.internal.ui.sloth.ebs

/** The track id came: the count of retried track id requests starts again from zero. */
object DefaultChooserState : EbsAction
