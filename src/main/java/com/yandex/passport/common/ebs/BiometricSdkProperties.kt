package com.yandex.passport.common.ebs

/**
 * What the biometric verification SDK is opened with (the biometric verification screen's effect
 * names it). Nothing reads a field of it yet.
 */
class BiometricSdkProperties
