package com.yandex.passport.internal.database.diary

/** A method call as the diary records it (`DiaryRecordCoroutine`): its name, when, and whether it is uploaded yet. */
data class DiaryRecord(val name: String, val issuedAt: Long, val uploaded: Boolean)
