/*
 * Static helpers that look up a SqlStatement column index by name, retrying with the backquoted
 * name and, in the throwing variant, listing every column name in the error. The other helpers
 * check for the main thread, turn empty strings into null and attach an error to a view.
 */
package app.util

import app.sql.SqlStatement
import android.os.Looper
import java.util.ArrayList

abstract class CommonUtils {
    companion object {
        /** An error of the view's layout, kept with the view. */
        fun reportError(r: views.AttachableView, throwable: Throwable) {
            r.errors.add(throwable)
        }

        /**
         * Example: asking for "id" when only "`id`" exists returns that column's index; if neither
         * exists, the message lists all column names.
         */
        fun getColumnIndexOrThrow(stmt: SqlStatement, s: String): Int {
            val p = getColumnIndex(stmt, s)
            if (p >= 0) {
                return p
            }
            val a01 = stmt.columnCount()
            val arrayList = ArrayList<String>(a01)
            for (i1 in 0 until a01) {
                arrayList.add(stmt.columnName(i1))
            }
            val s1 = arrayList.joinToString()
            throw IllegalArgumentException("Column '$s' does not exist. Available columns: [$s1]")
        }

        /**
         * Both null and "" give null.
         */
        fun emptyToNull(s: String?): String? = if (s == null || s.length <= 0) null else s

        fun checkMainThread() {
            // Also throws on a thread without a Looper, since myLooper is then null.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalArgumentException("This should be called from the main thread")
            }
        }

        fun getColumnIndex(c: SqlStatement, s: String): Int {
            var q = findColumnIndex(c, s)
            if (q < 0) {
                // Retried only after the exact name fails to match.
                val q1 = findColumnIndex(c, "`$s`")
                q = if (q1 < 0) -1 else q1
            }
            return q
        }

        /**
         * Linear scan that returns the first matching position when names repeat, or -1 if none
         * match.
         */
        fun findColumnIndex(c: SqlStatement, name: String): Int {
            val a01 = c.columnCount()
            for (i1 in 0 until a01) {
                if (name == c.columnName(i1)) {
                    return i1
                }
            }
            return -1
        }
    }
}
