package com.yandex.passport.common.ebs

/**
 * The biometric SDK's entry point as the biometric screen holds it (held by no file; the SDK is
 * the maker's, and no call of it is in the first commit's files).
 */
interface BiometricApi
