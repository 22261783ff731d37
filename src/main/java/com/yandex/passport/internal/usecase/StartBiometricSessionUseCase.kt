package com.yandex.passport.internal.usecase

/**
 * The biometric (EBS) flow's step that starts its biometric session (the flow's dependencies hold
 * it, and none of its members is called yet).
 */
internal class StartBiometricSessionUseCase
