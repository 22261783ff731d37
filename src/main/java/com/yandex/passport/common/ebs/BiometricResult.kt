package com.yandex.passport.common.ebs

/** What the biometric SDK's verification ([BiometricRequest]) ended in. */
sealed interface BiometricResult

object BiometricSuccess : BiometricResult

/** The user left the verification. */
object BiometricCancelled : BiometricResult

/** The biometric module could not be reached. */
object BiometricConnectionError : BiometricResult
