package com.yandex.passport.internal.ui.sloth.ebs

/** The verification is to be set up again from its start. */
object FocusableView : EbsAction
