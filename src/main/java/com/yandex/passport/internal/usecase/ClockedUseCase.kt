package com.yandex.passport.internal.usecase

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.report.reporters.UseCaseReporter

/**
 * R8's `usecase.o0_2`, which `app/di/factory/ServiceFactory` 27 makes over the context, the dispatchers, the
 * clock and its reporter; the name is this build's. Nothing calls a member of it.
 */
class ClockedUseCase(
    val context: Context,
    val coroutineDispatchers: CoroutineDispatchers,
    val clock: Clock,
    val reporter: UseCaseReporter,
)
