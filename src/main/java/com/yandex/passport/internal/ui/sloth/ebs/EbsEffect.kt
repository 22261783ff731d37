package com.yandex.passport.internal.ui.sloth.ebs

/** A one-off effect of the biometric verification screen (start a bind, show an SDK). */
interface EbsEffect
