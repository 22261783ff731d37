package com.yandex.passport.internal.database

/** A row of the children table (a child account of [parentName]). */
data class ChildRow(val uid: Long, val parentName: String?, val isDeleted: Boolean)
