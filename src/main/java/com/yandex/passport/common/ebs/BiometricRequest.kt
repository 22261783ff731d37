package com.yandex.passport.common.ebs

/** Written (in no file): the biometric verification launcher's input, the SDK's [properties]. */
data class BiometricRequest(val properties: BiometricSdkProperties)
