package com.yandex.passport.internal.report.diary

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.database.diary.DiaryDaoHolder
import com.yandex.passport.internal.database.diary.DiaryRecord
import com.yandex.passport.internal.database.diary.MethodEntity
import R2.q_2
import androidx.room.util.performBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The diary's method records in the library's database. A record is stored by the body,
 * [RecordMethodEntity], on the io dispatcher.
 */
class MethodDiary(@JvmField val holder: DiaryDaoHolder, val dispatchers: CoroutineDispatchers) {

    suspend fun record(record: DiaryRecord): Result<Long> = recordMethod(record)

    /** Stores one method call: the new row's id, or the failure. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("recordMethod")
    suspend fun recordMethod(record: DiaryRecord): Result<Long> = runCatching {
        val entity = MethodEntity(0, record.name, record.issuedAt, null)
        withContext(dispatchers.io, RecordMethodEntity(this, entity, null) as suspend CoroutineScope.() -> Any?) as Long
    }

    /** Drops the method records issued before [issuedBefore] (`R2.q_2` kind 2): nothing, or the failure. */
    @JvmName("flushMethods")
    suspend fun flushMethods(issuedBefore: Long): Result<Unit> = runCatching {
        withContext(dispatchers.io) { performBlocking(holder.database, false, true, q_2(issuedBefore, 2)) }
        Unit
    }
}
