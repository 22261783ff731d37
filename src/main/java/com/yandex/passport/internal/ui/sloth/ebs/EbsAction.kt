package com.yandex.passport.internal.ui.sloth.ebs

/** What the biometric verification screen's reducer changes its [EbsState] by. */
sealed interface EbsAction
