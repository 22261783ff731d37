/*
 * Stores a diary entry named after the method's kind and stamped with the current wall-clock
 * milliseconds. Only when that write succeeds does it also record the method's arguments.
 */
package com.yandex.passport.internal.report.diary

import com.yandex.passport.internal.database.diary.DiaryRecord
import com.yandex.passport.internal.methods.BaseMethod

class DiaryRecordCoroutine(
    private val reporter: DiaryReporter2,
    private val method: BaseMethod,
) {
    suspend fun run() {
        val result = reporter.entityRecorder.record(
            DiaryRecord(method.kind.name, System.currentTimeMillis(), false)
        )
        if (result.isSuccess) {
            reporter.argumentsRecorder.recordArguments(method)
        }
    }
}
