package com.yandex.passport.internal.ui.sloth.ebs

/** An action that the biometric verification screen's reducer and action handler take. */
interface EbsAction
