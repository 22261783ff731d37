package com.yandex.passport.internal.ui.sloth.ebs

/** The result code that the biometric verification screen finishes with. */
data class WebPageArgs(val resultCode: Int?) : EbsAction
