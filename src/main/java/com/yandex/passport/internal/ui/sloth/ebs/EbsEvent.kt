package com.yandex.passport.internal.ui.sloth.ebs

/** What the biometric verification screen's store is told (a verification error, a sloth wish, ...). */
interface EbsEvent
