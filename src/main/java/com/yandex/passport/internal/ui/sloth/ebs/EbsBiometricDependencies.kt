/*
 * Gathers the Android context, environment, biometric properties, biometric API, use cases, crypto
 * SDK holder and reporter into one object that can be passed as a unit. It only stores these
 * references and adds no behaviour of its own, apart from one list of retry delays shared by all
 * instances.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import android.content.Context
import com.yandex.passport.common.ebs.BiometricApi
import com.yandex.passport.internal.report.reporters.EbsReporter
import com.yandex.passport.internal.usecase.BiometricTrackInitUseCase
import com.yandex.passport.internal.usecase.CheckAgeUseCase
import com.yandex.passport.internal.usecase.FetchJwtTokenUseCase
import com.yandex.passport.internal.usecase.LazyContextHolder
import com.yandex.passport.internal.usecase.StartBiometricSessionUseCase
import com.yandex.passport.common.core.Environment

internal class EbsBiometricDependencies(
    val context: Context,
    val environment: Environment,
    val properties: BiometricVerificationProperties,
    val biometricApi: BiometricApi,
    val biometricTrackInitUseCase: BiometricTrackInitUseCase,
    val makeJwtTokenUseCase: FetchJwtTokenUseCase,
    val startBiometricSessionUseCase: StartBiometricSessionUseCase,
    val checkAgeByTrackIdUseCase: CheckAgeUseCase,
    val cryptoSdkInitializationStorage: LazyContextHolder,
    val reporter: EbsReporter,
) {
    companion object {
        /**
         * Five values in ascending order, kept in the companion object so every instance sees the
         * same list.
         */
        val retryDelays = listOf(2, 5, 10, 20, 30)
    }
}
