package com.yandex.passport.common.ebs

/**
 * Written (in no file; the biometric verification screen's effect names it): what the biometric
 * verification SDK is opened with. No built file reads a field of it yet.
 */
class BiometricSdkProperties
