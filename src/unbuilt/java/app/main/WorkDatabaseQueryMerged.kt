// WorkDatabaseQuery's kinds that are out of the build: R8 merged into it WorkManager's own queries on
// its database (3-20, the copy in diagnostics/WorkDiagnostics makes 8 and 20: a served library's code,
// androidx.work's WorkSpecDao/DependencyDao/PreferenceDao queries; the build has work-runtime), kotlin-stdlib's prependIndent line step (21: the library's StringsKt, built) and an older
// version's scheme search and scheme alias lookups (1, 2, else: older twins; their use case and scheme
// list shapes are no built class's, and search/SearchPresenter, ActionDispatcher 9 and
// SpecialSchemeMapper do that work now). 0, 22 (the pane-title semantics lambda),
// 23 (the VPN challenge's view model initializer), 24 (the sign-in web view's
// script) and 25 are in WorkDatabaseQuery (README, "Files out of the build").
package app.main
import app.events.WorkDataCodec
import app.flow.FlatMapSource
import app.metro.scheme2.RecyclerSetup
import app.metro.scheme2.SchemeInfo
import app.metro.scheme2.SchemeListWrapper
import app.registry.ImageLoader
import app.result.RxSource
import app.single.MappedSingle
import app.source.FunctionAdapter
import app.source.NoResult
import app.text.StringBuilderHelper
import app.util.CommonUtils
import app.work.ConstraintSet
import app.work.model.IdAndState
import app.work.model.WorkSpecRecord
import scheme.search.SchemeSearchSessionWrapper
import scheme.search.SchemeSearchUseCase
import search.model.SearchStation
import ui.darkmode.chooser.LambdaAdapter
import v2.SqlDatabase

internal fun WorkDatabaseQuery.outOfBuildKind(o: Any?): Any? {
        when(caseIndex) {
            1 -> {
                val item = o as SchemeSearchSessionWrapper
                // Results without a station are dropped, so the list can be shorter than the
                // search results.
                return item.session.searchResults(query).mapNotNull{it.station}.map(::SearchStation)
            }
            2 -> {
                val useCase = o as SchemeSearchUseCase
                val searchService = useCase.searchService
                // The search is subscribed on subscribeScheduler, and its results are later
                // delivered on observeScheduler.
                val source = FunctionAdapter(1, FlatMapSource(searchService, 2)).runOn(useCase.subscribeScheduler)
                // Case 1 of this class is reused with the same query, so mapping stays consistent
                // with direct session searches.
                val mapper = LambdaAdapter(19, WorkDatabaseQuery(query, 1))
                return MappedSingle(source, mapper, 1).runOn(useCase.observeScheduler)
            }
            3 -> {
                o as SqlDatabase
                val statement = o.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?")
                return try {
                    statement.bindText(1, query)
                    // No row gives false rather than throwing; any nonzero count means the id is a
                    // prerequisite of some work.
                    statement.step() && statement.getLong(0).toInt() != 0
                } finally {
                    statement.close()
                }
            }
            4 -> {
                o as SqlDatabase
                val statement = o.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
                return try {
                    statement.bindText(1, query)
                    val list = mutableListOf<String?>()
                    while (statement.step()) {
                        val itemId = statement.getText(0)
                        list.add(itemId)
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            5 -> {
                o as SqlDatabase
                // True only when every prerequisite of this work spec has state 2; a work spec
                // with no dependencies also gives true.
                val statement = o.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)")
                return try {
                    statement.bindText(1, query)
                    statement.step() && statement.getLong(0).toInt() != 0
                } finally {
                    statement.close()
                }
            }
            6 -> {
                o as SqlDatabase
                val statement = o.prepare("SELECT long_value FROM Preference where `key`=?")
                try {
                    statement.bindText(1, query)
                    // Returns null both when the key is absent and when long_value is NULL, so
                    // callers cannot tell the two apart.
                    return if (statement.step() && !statement.isNull(0)) {
                        statement.getLong(0)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            7 -> {
                o as SqlDatabase
                val statement = o.prepare("DELETE FROM SystemIdInfo where work_spec_id=?")
                try {
                    statement.bindText(1, query)
                    // The step result is ignored, so deleting a row that does not exist is not an
                    // error.
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            8 -> {
                o as SqlDatabase
                val statement = o.prepare("SELECT name FROM workname WHERE work_spec_id=?")
                return try {
                    statement.bindText(1, query)
                    val list = mutableListOf<String?>()
                    while (statement.step()) {
                        val itemName = statement.getText(0)
                        list.add(itemName)
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            9 -> {
                o as SqlDatabase
                val statement = o.prepare("DELETE from WorkProgress where work_spec_id=?")
                try {
                    statement.bindText(1, query)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            10 -> {
                o as SqlDatabase
                val statement = o.prepare("SELECT * FROM workspec WHERE id=?")
                val itemId: Int
                val itemIndex: Int
                val itemIndex2: Int
                val itemIndex3: Int
                val itemIndex4: Int
                val itemIndex5: Int
                val itemIndex6: Int
                val itemIndex7: Int
                val itemIndex8: Int
                val itemIndex9: Int
                val itemIndex10: Int
                val itemIndex11: Int
                val itemIndex12: Int
                val itemIndex13: Int
                val itemIndex14: Int
                val itemIndex15: Int
                val itemIndex16: Int
                val itemIndex17: Int
                val itemIndex18: Int
                val itemIndex19: Int
                val itemIndex20: Int
                val itemIndex21: Int
                val itemIndex22: Int
                val itemIndex23: Int
                val itemIndex24: Int
                val itemIndex25: Int
                val itemIndex26: Int
                val itemIndex27: Int
                // All column indexes are resolved before stepping, so a missing column throws even
                // when no row matches.
                try {
                    statement.bindText(1, query)
                    itemId = CommonUtils.getColumnIndexOrThrow(statement, "id")
                    val itemId2 = CommonUtils.getColumnIndexOrThrow(statement, "state")
                    val itemId3 = CommonUtils.getColumnIndexOrThrow(statement, "worker_class_name")
                    val itemId4 = CommonUtils.getColumnIndexOrThrow(statement, "input_merger_class_name")
                    val itemId5 = CommonUtils.getColumnIndexOrThrow(statement, "input")
                    val itemId6 = CommonUtils.getColumnIndexOrThrow(statement, "output")
                    itemIndex = CommonUtils.getColumnIndexOrThrow(statement, "initial_delay")
                    itemIndex2 = CommonUtils.getColumnIndexOrThrow(statement, "interval_duration")
                    itemIndex3 = CommonUtils.getColumnIndexOrThrow(statement, "flex_duration")
                    itemIndex4 = CommonUtils.getColumnIndexOrThrow(statement, "run_attempt_count")
                    itemIndex5 = CommonUtils.getColumnIndexOrThrow(statement, "backoff_policy")
                    itemIndex6 = CommonUtils.getColumnIndexOrThrow(statement, "backoff_delay_duration")
                    itemIndex7 = CommonUtils.getColumnIndexOrThrow(statement, "last_enqueue_time")
                    itemIndex8 = CommonUtils.getColumnIndexOrThrow(statement, "minimum_retention_duration")
                    itemIndex9 = CommonUtils.getColumnIndexOrThrow(statement, "schedule_requested_at")
                    itemIndex10 = CommonUtils.getColumnIndexOrThrow(statement, "run_in_foreground")
                    itemIndex11 = CommonUtils.getColumnIndexOrThrow(statement, "out_of_quota_policy")
                    itemIndex12 = CommonUtils.getColumnIndexOrThrow(statement, "period_count")
                    itemIndex13 = CommonUtils.getColumnIndexOrThrow(statement, "generation")
                    itemIndex14 = CommonUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override")
                    itemIndex15 = CommonUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation")
                    itemIndex16 = CommonUtils.getColumnIndexOrThrow(statement, "stop_reason")
                    itemIndex17 = CommonUtils.getColumnIndexOrThrow(statement, "trace_tag")
                    itemIndex18 = CommonUtils.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions")
                    itemIndex19 = CommonUtils.getColumnIndexOrThrow(statement, "required_network_type")
                    itemIndex20 = CommonUtils.getColumnIndexOrThrow(statement, "required_network_request")
                    itemIndex21 = CommonUtils.getColumnIndexOrThrow(statement, "requires_charging")
                    itemIndex22 = CommonUtils.getColumnIndexOrThrow(statement, "requires_device_idle")
                    itemIndex23 = CommonUtils.getColumnIndexOrThrow(statement, "requires_battery_not_low")
                    itemIndex24 = CommonUtils.getColumnIndexOrThrow(statement, "requires_storage_not_low")
                    itemIndex25 = CommonUtils.getColumnIndexOrThrow(statement, "trigger_content_update_delay")
                    itemIndex26 = CommonUtils.getColumnIndexOrThrow(statement, "trigger_max_content_delay")
                    itemIndex27 = CommonUtils.getColumnIndexOrThrow(statement, "content_uri_triggers")
                    // Only the first row is read, and no matching id returns null.
                    if (statement.step()) {
                        val itemId7 = statement.getText(itemId)
                        val itemId8 = RecyclerSetup.toWorkState(statement.getLong(itemId2).toInt())
                        val itemId9 = statement.getText(itemId3)
                        val itemId10 = statement.getText(itemId4)
                        val blob = statement.getBlob(itemId5)
                        val itemId11 = WorkDataCodec.toData(blob)
                        val itemId12 = WorkDataCodec.toData(statement.getBlob(itemId6))
                        val itemId13 = statement.getLong(itemIndex)
                        val itemId14 = statement.getLong(itemIndex2)
                        val itemId15 = statement.getLong(itemIndex3)
                        val itemId16 = statement.getLong(itemIndex4).toInt()
                        val itemId17 = RecyclerSetup.toBackoffPolicy(statement.getLong(itemIndex5).toInt())
                        val itemId18 = statement.getLong(itemIndex6)
                        val itemId19 = statement.getLong(itemIndex7)
                        val itemId20 = statement.getLong(itemIndex8)
                        val itemId21 = statement.getLong(itemIndex9)
                        val itemId22 = statement.getLong(itemIndex10)
                        // Integer flags become booleans by nonzero test, so any value other than 0
                        // reads as true.
                        val z = itemId22.toInt() != 0
                        val itemId23 = RecyclerSetup.toOutOfQuotaPolicy(statement.getLong(itemIndex11).toInt())
                        val itemId24 = statement.getLong(itemIndex12).toInt()
                        val itemId25 = statement.getLong(itemIndex13).toInt()
                        val itemId26 = statement.getLong(itemIndex14)
                        val itemId27 = statement.getLong(itemIndex15).toInt()
                        val itemId28 = statement.getLong(itemIndex16).toInt()
                        // trace_tag and backoff_on_system_interruptions are the only columns read
                        // with a NULL check here; the others are read as stored.
                        val itemId29 = if (statement.isNull(itemIndex17)) {
                            null
                        } else {
                            statement.getText(itemIndex17)
                        }
                        val itemId30 = if (!statement.isNull(itemIndex18)) {
                            val itemId31: Long = statement.getLong(itemIndex18)
                            (itemId31.toInt() != 0)
                        } else {
                            null
                        }
                        val itemId32 = RecyclerSetup.toNetworkType(statement.getLong(itemIndex19).toInt())
                        val itemId33 = RecyclerSetup.toNetworkRequest(statement.getBlob(itemIndex20))
                        val itemId34 = statement.getLong(itemIndex21)
                        val z3 = itemId34.toInt() != 0
                        val itemId35 = statement.getLong(itemIndex22)
                        val z4 = itemId35.toInt() != 0
                        val itemId36 = statement.getLong(itemIndex23)
                        val z2 = itemId36.toInt() != 0
                        val itemId37 = statement.getLong(itemIndex24)
                        val itemId38 = statement.getLong(itemIndex25)
                        val itemId39 = statement.getLong(itemIndex26)
                        val triggers = RecyclerSetup.toTriggers(statement.getBlob(itemIndex27))
                        // ConstraintSet and WorkSpecRecord take their arguments by position, so
                        // reordering these values silently swaps fields.
                        val constraints = ConstraintSet(itemId33, itemId32, z3, z4, z2, itemId37.toInt() != 0, itemId38, itemId39, triggers)
                        return WorkSpecRecord(
                            itemId7, itemId8, itemId9, itemId10, itemId11, itemId12, itemId13, itemId14, itemId15,
                            constraints, itemId16, itemId17, itemId18, itemId19, itemId20, itemId21, z, itemId23,
                            itemId24, itemId25, itemId26, itemId27, itemId28, itemId29, itemId30
                        )
                    } else {
                        return null
                    }
                } finally {
                    statement.close()
                }
            }
            11 -> {
                o as SqlDatabase
                val statement = o.prepare("SELECT state FROM workspec WHERE id=?")
                return try {
                    statement.bindText(1, query)
                    if (statement.step()) {
                        // A row with NULL state and no row at all both return null.
                        val num = if (statement.isNull(0)) null else statement.getLong(0).toInt()
                        num?.let(RecyclerSetup::toWorkState)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            12 -> {
                o as SqlDatabase
                // Rows in states 2, 3 and 5 are left out; the name may be shared by several work
                // specs.
                val statement = o.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                return try {
                    statement.bindText(1, query)
                    val list = mutableListOf<String?>()
                    while (statement.step()) {
                        val itemId = statement.getText(0)
                        list.add(itemId)
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            13 -> {
                o as SqlDatabase
                // SQL SET expressions see the row before the update, so the CASE tests the old
                // state: state 1 gets stop_reason 1, anything else gets -256.
                val statement = o.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?")
                return try {
                    statement.bindText(1, query)
                    statement.step()
                    // ImageLoader.changes is called after the step and before close, and its
                    // result is what this case returns.
                    ImageLoader.changes(o)
                } finally {
                    statement.close()
                }
            }
            14 -> {
                o as SqlDatabase
                val statement = o.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?")
                return try {
                    statement.bindText(1, query)
                    statement.step()
                    ImageLoader.changes(o)
                } finally {
                    statement.close()
                }
            }
            15 -> {
                o as SqlDatabase
                // Unlike cases 13, 14 and 17, this case returns Unit and no change result.
                val statement = o.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?")
                try {
                    statement.bindText(1, query)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            16 -> {
                o as SqlDatabase
                // There is no ORDER BY, so the order of outputs is not fixed; each row decodes to
                // one entry.
                val statement = o.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)")
                return try {
                    statement.bindText(1, query)
                    val list = mutableListOf<Any?>()
                    while (statement.step()) {
                        val blob = statement.getBlob(0)
                        val itemId = WorkDataCodec.toData(blob)
                        list.add(itemId)
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            17 -> {
                o as SqlDatabase
                val statement = o.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?")
                return try {
                    statement.bindText(1, query)
                    statement.step()
                    ImageLoader.changes(o)
                } finally {
                    statement.close()
                }
            }
            18 -> {
                o as SqlDatabase
                val statement = o.prepare("DELETE FROM workspec WHERE id=?")
                try {
                    statement.bindText(1, query)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            19 -> {
                o as SqlDatabase
                val statement = o.prepare("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                return try {
                    statement.bindText(1, query)
                    val list = mutableListOf<IdAndState>()
                    while (statement.step()) {
                        val itemId = statement.getText(0)
                        val state = RecyclerSetup.toWorkState(statement.getLong(1).toInt())
                        val item = IdAndState()
                        item.id = itemId
                        item.state = state
                        list.add(item)
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            20 -> {
                o as SqlDatabase
                // DISTINCT means a tag stored twice for one work spec appears once.
                val statement = o.prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
                return try {
                    statement.bindText(1, query)
                    val list = mutableListOf<String?>()
                    while (statement.step()) {
                        val itemTag = statement.getText(0)
                        list.add(itemTag)
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            21 -> {
                // Prefixes non-blank lines with the indent; blank lines become the longer of line and indent.
                return if ((o as String).isBlank()) {
                    // Example: indent "    " with line "  " gives "    ", and indent "  " with
                    // line "    " gives "    ".
                    if (o.length < query.length) query else o
                } else {
                    StringBuilderHelper.concat(query, o)
                }
            }
            else -> {
                // Every caseIndex not matched above, including negatives and values past 25, lands
                // here.
                val schemeList = o as SchemeListWrapper
                val schemes = ArrayList<SchemeInfo>()
                // Groups are flattened in order, so a scheme in an earlier group wins when aliases
                // match in several groups.
                for (group in schemeList.groups) {
                    schemes.addAll(group.schemes)
                }
                val schemeInfo = schemes.firstOrNull { scheme ->
                    scheme.aliases.any { alias -> Vc.s_2.Q0(alias, query, true) }
                }
                // NoResult.INSTANCE signals that no alias matched, instead of returning null.
                return if (schemeInfo == null) NoResult.INSTANCE else RxSource.of(schemeInfo)
            }
        }
}
