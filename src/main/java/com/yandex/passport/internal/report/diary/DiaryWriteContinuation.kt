/*
 * Suspending extension that passes the start/end times and upload key unchanged to
 * DiaryRepository.doWriteDiary and returns whatever that call returns.
 */
package com.yandex.passport.internal.report.diary

import com.yandex.passport.internal.database.diary.DiaryUploadKey

internal suspend fun DiaryRepository.writeDiary(
    startTime: Long,
    endTime: Long,
    entity: DiaryUploadKey,
) = doWriteDiary(startTime, endTime, entity)
