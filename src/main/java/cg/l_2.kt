package cg

import androidx.sqlite.SQLiteConnection

/**
 * R8-merged class of the program (written from its callers): counts of the diary's tables, by
 * kind: 17 the method records (CountRecords), 18 the parameter records (CountEntries); and the
 * library's data stores' corruption replacements (`badges/CoreProviderFactory`, through `v3.c_2` 7):
 * 19 the preferences store's empty set, 20 the template config store's config.
 */
class l_2(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(connection: Any?): Any? {
        if (kind == 19) return com.yandex.passport.internal.storage.PreferencesSerializer.INSTANCE.a()
        if (kind == 20) return com.yandex.passport.internal.config.template.TemplateConfigSerializer.a()
        connection as SQLiteConnection
        val table = if (kind == 17) "diary_method" else "diary_parameter"
        val statement = connection.prepare("SELECT COUNT(*) FROM $table")
        try {
            statement.step()
            return statement.getLong(0)
        } finally {
            statement.close()
        }
    }
}
