package com.yandex.passport.internal.ui.sloth.ebs

/** The step of the biometric verification process. */
enum class EbsStateType {
    ESIA_CONSENT_PENDING,
}
