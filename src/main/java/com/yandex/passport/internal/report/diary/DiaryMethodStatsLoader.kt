/*
 * Reads per-method stats for the window from since to until out of the diary database, then writes
 * an upload marker for the same window under the upload key's entity id. Both steps run one after
 * the other on DiaryStorage's background dispatcher, so load suspends the caller and never blocks
 * it.
 */
package com.yandex.passport.internal.report.diary

import androidx.room.util.performBlocking
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.internal.database.diary.DiaryEntryQuery
import com.yandex.passport.internal.database.diary.DiaryUploadKey
import com.yandex.passport.internal.database.diary.DiaryUploadMarker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext

class DiaryMethodStatsLoader(
    private val storage: DiaryStorage,
    private val since: Long,
    private val until: Long,
    private val uploadKey: DiaryUploadKey,
) {

    /**
     * The cast only checks that the result is a List, so an element of the wrong type fails later,
     * where it is read.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun load(): List<DiaryMethodStats> {
        // TimeUnit.MILLISECONDS.toMillis returns its argument unchanged, so since and until reach
        // both calls as given.
        return withContext(storage.dispatchers.Background) {
            val wrapped = storage.wrapped
            val uploadKey = uploadKey
            // Read the stats for the period, then mark the period as uploaded.
            val result = performBlocking(
                wrapped.database, true, false,
                DiaryEntryQuery(1, TimeUnit.MILLISECONDS.toMillis(since), TimeUnit.MILLISECONDS.toMillis(until))
            ) as List<DiaryMethodStats>
            // The check keeps the message string, and with it the whole result list, from being
            // built when logging is off.
            if (Logger2.delegate.isEnabled()) {
                Logger2.log(LogLevel2.DEBUG, null, "Got method stats: $result")
            }
            // This runs only after the read returned, so a failed read writes no marker, and a
            // failed write makes load throw instead of returning result.
            performBlocking(
                wrapped.database, false, true,
                DiaryUploadMarker(
                    uploadKey.entityId,
                    TimeUnit.MILLISECONDS.toMillis(since),
                    TimeUnit.MILLISECONDS.toMillis(until),
                    0
                )
            )
            result
        }
    }
}
