package com.yandex.passport.common.ebs

/**
 * The biometric SDK's entry point as the biometric screen holds it (the SDK is the maker's, and
 * nothing here calls it).
 */
interface BiometricApi
