package com.yandex.passport.internal.database.diary

/** A row of the diary's `diary_method` table (a method called, and when). */
data class MethodEntity(val id: Long, val name: String, val issuedAt: Long, val uploadId: Long?)
