package com.yandex.passport.internal.report.diary

import com.yandex.passport.common.Clock
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.database.diary.DiaryUploadKey
import com.yandex.passport.internal.report.EventReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The diary's upload (`UploadDiaryMethod`). A new upload is stored ([FindEntity]); the method and
 * parameter records that no upload holds yet are counted and marked with it ([updateDiary],
 * [writeDiary]); the parameters' counts are reported ([DiaryReportSender]), and records older than
 * [MAX_AGE_MILLIS] are dropped ([CleanupExpiredEntries]). A failure is reported and given back.
 */
class DiaryRepository(
    private val storage: DiaryStorage,
    reporter: EventReporter,
    private val clock: Clock,
) : UseCase<Unit, Unit>(storage.dispatchers.io) {

    private val sender = DiaryReportSender(reporter)

    override suspend fun handleEvent(params: Unit) {
        try {
            val upload = loadEntries()
            val now = upload.uploadedAt
            updateDiary(0, now, upload)
            writeDiary(0, now, upload)
            cleanUpExpired()
        } catch (e: Exception) {
            sender.reportThrowable(e, ErrorInfo.UPLOAD)
            throw e
        }
    }

    /** Counts the method records of [startTime, endTime] and marks them with [entity]. */
    suspend fun doUpdateDiary(startTime: Long, endTime: Long, entity: DiaryUploadKey): List<DiaryMethodStats> =
        DiaryMethodStatsLoader(storage, startTime, endTime, entity).load()

    /** Counts the parameter records of [startTime, endTime], marks them with [entity] and reports each count. */
    suspend fun doWriteDiary(startTime: Long, endTime: Long, entity: DiaryUploadKey) {
        for (stats in DiaryParameterStatsLoader(storage, startTime, endTime, entity).load()) {
            sender.reportParameter(stats.count, stats.name, stats.value, stats.methodName)
        }
    }

    /** A new upload, stored now ([FindEntity]). */
    suspend fun loadEntries(): DiaryUploadKey =
        runBody(FindEntity(storage, DiaryUploadKey(0, clock.currentTimeMillis()), null)) as DiaryUploadKey

    /** Drops the records older than [MAX_AGE_MILLIS] ([CleanupExpiredEntries]). */
    suspend fun cleanUpExpired() {
        runBody(CleanupExpiredEntries(storage, clock.currentTimeMillis() - MAX_AGE_MILLIS, null))
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runBody(body: Any): Any? = coroutineScope { (body as suspend CoroutineScope.() -> Any?)(this) }

    companion object {
        /** How long a record is kept (this build's choice). */
        const val MAX_AGE_MILLIS = 30L * 24 * 60 * 60 * 1000
    }
}
