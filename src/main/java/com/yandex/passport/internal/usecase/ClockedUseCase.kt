package com.yandex.passport.internal.usecase

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.report.reporters.UseCaseReporter

/**
 * Written (R8's `usecase.o0_2`, in no other file; the first commit's `app/di/factory/ServiceFactory` 27 makes it over
 * the context, the dispatchers, the clock and its reporter; the name is this build's). No file calls a member of it.
 */
class ClockedUseCase(
    val context: Context,
    val coroutineDispatchers: CoroutineDispatchers,
    val clock: Clock,
    val reporter: UseCaseReporter,
)
