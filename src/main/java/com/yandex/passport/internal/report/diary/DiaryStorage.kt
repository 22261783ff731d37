/*
 * Bundles the diary method storage with the dispatchers the stats loaders run on, with wrapped
 * exposed as a plain field.
 */
package com.yandex.passport.internal.report.diary

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.database.diary.DiaryMethodStorage

class DiaryStorage(
    @JvmField val wrapped: DiaryMethodStorage,
    val dispatchers: CoroutineDispatchers,
)
