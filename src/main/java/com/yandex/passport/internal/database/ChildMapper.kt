/*
 * Maps the cursor's current row of the children table to a ChildRow, finding each column by name.
 */
package com.yandex.passport.internal.database

import android.database.Cursor

/** Reads a [ChildRow] at the cursor's position. */
object ChildMapper {
    /**
     * A column missing from the cursor throws; any nonzero is_deleted value reads as true.
     */
    fun fromCursor(cursor: Cursor): ChildRow = ChildRow(
        cursor.getLong(cursor.getColumnIndexOrThrow("uid")),
        cursor.getString(cursor.getColumnIndexOrThrow("parent_name")),
        cursor.getInt(cursor.getColumnIndexOrThrow("is_deleted")) != 0
    )
}
