/*
 * Effect that passes biometric SDK properties on to whoever handles it.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import com.yandex.passport.common.ebs.BiometricSdkProperties

data class ShowBiometricVerificationSdk(val properties: BiometricSdkProperties) : EbsEffect
