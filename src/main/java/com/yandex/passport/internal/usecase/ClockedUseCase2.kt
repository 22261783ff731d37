package com.yandex.passport.internal.usecase

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.report.reporters.UseCaseReporter

/**
 * Written (R8's `usecase.r0_2`, in no other file; the first commit's `app/di/factory/ServiceFactory` 28 makes it over
 * the same four parts as [ClockedUseCase], case 27; the name is this build's). No file calls a member of it.
 */
class ClockedUseCase2(
    val context: Context,
    val coroutineDispatchers: CoroutineDispatchers,
    val clock: Clock,
    val reporter: UseCaseReporter,
)
