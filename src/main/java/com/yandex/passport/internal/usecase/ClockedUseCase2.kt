package com.yandex.passport.internal.usecase

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.report.reporters.UseCaseReporter

/**
 * R8's `usecase.r0_2`, which `app/di/factory/ServiceFactory` 28 makes over the same four parts as
 * [ClockedUseCase], case 27; the name is this build's. Nothing calls a member of it.
 */
class ClockedUseCase2(
    val context: Context,
    val coroutineDispatchers: CoroutineDispatchers,
    val clock: Clock,
    val reporter: UseCaseReporter,
)
