// Case 20 of app.debug.RoutedFunction: the data transport library's (com.google.android.datatransport)
// event store code that R8 merged into the class, a cursor's rows recorded as dropped events (the
// class also implemented the store's cursor function for it). The build has no such library and
// nothing calls it, so it stays out (README, "Files out of the build").
package app.debug

import android.database.Cursor
import app.events.MessageType
import app.storage.CursorHandler

internal fun RoutedFunction.applyMerged(_case_: Int, _f_: Any, p1: Any?): Any? = when (_case_) {
        20 -> {
            // The argument must be a Cursor. Column 0 must hold an int count and column 1 the
            // source string.
            val query = p1 as Cursor
            val handler = _f_ as CursorHandler
            // Every row is recorded as dropped because its message is too old
            while (query.moveToNext()) {
                val count = query.getInt(0)
                val source = query.getString(1)
                handler.recordDropped(count, MessageType.MESSAGE_TOO_OLD, source)
            }
            // Callers get null once every row has been recorded.
            null
        }
        else -> apply(p1)
}
