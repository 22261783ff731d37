package com.yandex.passport.internal.database.diary

/** Written (no file holds it): a row of the diary's `diary_method` table (a method called, and when). */
data class MethodEntity(val id: Long, val name: String, val issuedAt: Long, val uploadId: Long?)
