package com.yandex.passport.internal.database.diary

/** A row of the diary's `diary_parameter` table (an argument a method was called with). */
data class ParameterEntity(val id: Long, val name: String, val methodName: String, val value: String, val issuedAt: Long, val uploadId: Long?)
