/*
 * Builds one diagnostic text row per work spec. Each row combines the spec's id, worker class
 * name, looked-up record id and state name with comma-joined tags and names, fetched from two
 * separate database queries.
 */
package diagnostics

import app.events.LogTags
import app.main.WorkDatabaseQuery
import collections.CollectionUtils
import database.DatabaseQueries
import m4.PassportUtils
import text.CollectionHasher
import work.InsetsSource
import work.WorkDatabaseHandle
import work.WorkInfoLookup
import work.WorkNameDao

object WorkDiagnostics {
    const val VERSION = 0

    /**
     * Runs once, when the object is first accessed.
     */
    init {
        LogTags.tagWithPrefix("DiagnosticsWrkr")
    }

    @JvmStatic
    internal fun dumpWorkSpecs(
        workDatabaseHandle: WorkDatabaseHandle,
        workNameDao: WorkNameDao,
        workInfoLookup: WorkInfoLookup,
        workSpecs: List<InsetsSource>
    ) {

        // An empty list produces no rows and runs no queries.
        for (spec in workSpecs) {

            val record = workInfoLookup.find(PassportUtils.toWindowInsets(spec))
            // The lookup may return null, and then workId is null too.
            val workId = record?.id
            // The query result is cast to Iterable, so a non-iterable result fails with a
            // ClassCastException; its elements are joined with commas.
            val tagsString = CollectionUtils.joinToString(
                DatabaseQueries.query(workDatabaseHandle.database, true, false,
                    WorkDatabaseQuery(spec.id, 8)) as Iterable<*>, ",", null, null, null, 62)

            val namesString = CollectionUtils.joinToString(
                DatabaseQueries.query(workNameDao.database, true, false,
                    WorkDatabaseQuery(spec.id, 20)) as Iterable<*>, ",", null, null, null, 62)

            // One tab-separated row per work spec; the row is not used further
            CollectionHasher.newBuilder("\n", spec.id, "\t ")
                .append(spec.workerClassName)
                .append("\t ")
                .append(workId)
                .append("\t ")
                .append(spec.state.name)
                .append("\t ")
                .append(tagsString)
                .append("\t ")
                .append(namesString)
                .append('\t')
        }

    }
}
