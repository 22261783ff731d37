/*
 * Records method arguments in the diary in the background, but only while the DIARY flag is on.
 * clock and the two recorders are public, so DiaryRecordCoroutine uses this class as its source of
 * recorders.
 */
package com.yandex.passport.internal.report.diary

import android.os.Bundle
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DiaryReporter2 (
    private val flagRepository: FlagRepository,
    val clock: Clock,
    val entityRecorder: MethodDiary,
    val argumentsRecorder: DiaryReporter,
    coroutineDispatchers: CoroutineDispatchers,
) {
    private val scope = CoroutineScope(coroutineDispatchers.Background)

    fun report(sign: RoadSign, arguments: Bundle, methodName: String) {
        // The flag is read on the calling thread before launching, so a call made while it is off
        // records nothing.
        if (flagRepository[Flags.DIARY]) {
            // The launched job is neither kept nor awaited, so report returns before anything is
            // recorded.
            scope.launch {
                argumentsRecorder.recordArguments(sign, arguments, methodName)
            }
        }
    }
}
