/*
 * EBS event reporting a failed biometric verification, with an optional error string.
 */
package com.yandex.passport.internal.ui.sloth.ebs

data class BiometricVerificationError(val error: String?) : EbsEvent
