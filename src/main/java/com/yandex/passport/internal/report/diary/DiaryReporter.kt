package com.yandex.passport.internal.report.diary

import android.os.Bundle
import androidx.room.util.performBlocking
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.database.diary.DiaryDaoHolder
import com.yandex.passport.internal.database.diary.ParameterEntity
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.HandlerArgument
import kotlinx.coroutines.withContext

/**
 * Written (no file holds it): the diary's parameter records, one `diary_parameter` row for each
 * argument of a method call (its codec's key and its value as text), written on the background
 * dispatcher.
 */
class DiaryReporter(
    private val holder: DiaryDaoHolder,
    private val clock: Clock,
    private val dispatchers: CoroutineDispatchers,
) {
    /** Over the method records' store (`common/ServiceFactory` id 16): the same database and dispatchers. */
    constructor(clock: Clock, diary: MethodDiary) : this(diary.holder, clock, diary.dispatchers)

    suspend fun recordArguments(method: BaseMethod) {
        for (argument in method.arguments) {
            argument as HandlerArgument<*>
            insert(argument.codec.key, method.kind.name, argument.argValue)
        }
    }

    /** A screen's call (its [sign]) under [methodName], with the arguments of its Bundle. */
    @Suppress("DEPRECATION")
    suspend fun recordArguments(sign: RoadSign, arguments: Bundle, methodName: String) {
        for (key in arguments.keySet()) {
            insert(key, methodName, arguments.get(key))
        }
    }

    private suspend fun insert(name: String, methodName: String, value: Any?) = withContext(dispatchers.Background) {
        val entity = ParameterEntity(0, name, methodName, value.toString(), clock.currentTimeMillis(), null)
        performBlocking(holder.database, false, true) { holder.parameterDao.insertAndReturnId(it, entity) }
    }
}
