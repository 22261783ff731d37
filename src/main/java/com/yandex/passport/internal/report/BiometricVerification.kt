package com.yandex.passport.internal.report

/** Root of the "biometric_verification" report events (the ebs checks). */
class BiometricVerification private constructor() : ReportEventBase(null, "biometric_verification") {
    companion object {
        @JvmField
        val instance = BiometricVerification()
    }
}
