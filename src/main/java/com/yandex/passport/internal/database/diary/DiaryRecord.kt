package com.yandex.passport.internal.database.diary

/** Written (no file holds it): a method call as the diary records it (`DiaryRecordCoroutine`): its name, when, and whether it is uploaded yet. */
data class DiaryRecord(val name: String, val issuedAt: Long, val uploaded: Boolean)
