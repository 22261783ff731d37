package app.sql

/** A prepared SQL statement, as far as the column lookups of app.util.CommonUtils read it. */
interface SqlStatement {
    fun columnCount(): Int

    fun columnName(index: Int): String
}
