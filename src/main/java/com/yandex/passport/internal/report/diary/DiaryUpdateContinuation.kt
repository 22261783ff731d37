/*
 * Suspending extension that passes the start/end times and upload key unchanged to
 * DiaryRepository.doUpdateDiary and returns whatever that call returns.
 */
package com.yandex.passport.internal.report.diary

import com.yandex.passport.internal.database.diary.DiaryUploadKey

internal suspend fun DiaryRepository.updateDiary(
    startTime: Long,
    endTime: Long,
    entity: DiaryUploadKey,
) = doUpdateDiary(startTime, endTime, entity)
