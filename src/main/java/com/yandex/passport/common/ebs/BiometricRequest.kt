package com.yandex.passport.common.ebs

/** The biometric verification launcher's input, the SDK's [properties]. */
data class BiometricRequest(val properties: BiometricSdkProperties)
