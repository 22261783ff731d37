/*
 * Keeps a list of quarantine master tokens as one JSON string under a single SharedPreferences
 * key. The no-argument invoke reads and decodes the list, the list overload encodes and writes it,
 * and the single-token overload chains the two to remove one entry and then reports the removal.
 * All three share the lazily opened preferences, which become null if opening throws, and then
 * reads and writes report SharedPreferencesNullEvent.
 */
package com.yandex.passport.internal.rotation

import android.content.Context
import android.content.SharedPreferences
import com.yandex.passport.internal.report.IntParam
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.RemoveEvent
import com.yandex.passport.internal.report.SharedPreferencesNullEvent
import com.yandex.passport.internal.report.reporters.RotationReporter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Repository of master token which try to rotating
 */
internal class QuarantineMasterTokenStore(context: Context, private val reporter: RotationReporter) {

    private val preferencesName: String by lazy { "quarantine_master_tokens" }

    // null when the preferences file cannot be opened
    private val preferences: SharedPreferences? by lazy {
        try {
            context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns an empty list when preferences are unavailable or nothing has been stored yet;
     * malformed stored JSON makes decodeFromString throw to the caller.
     */
    fun invoke(): List<QuarantineMasterToken> {
        val sharedPreferences = preferences
        if (sharedPreferences == null) {
            reporter.reportEvent(SharedPreferencesNullEvent.instance)
            return emptyList()
        }
        val string = sharedPreferences.getString(QUARANTINE_MASTER_TOKEN_LIST_KEY, null) ?: return emptyList()
        return Json.decodeFromString(ListSerializer(QuarantineMasterToken.serializer()), string)
    }

    fun invoke(list: ArrayList<QuarantineMasterToken>) {
        // edit() and putString() return non-null, and apply() returns Unit, so the elvis branch
        // runs only when preferences is null; apply() writes asynchronously.
        preferences?.edit()
            ?.putString(
                QUARANTINE_MASTER_TOKEN_LIST_KEY,
                Json.encodeToString(ListSerializer(QuarantineMasterToken.serializer()), list)
            )
            ?.apply()
            ?: reporter.reportEvent(SharedPreferencesNullEvent.instance)
    }

    fun invoke(quarantineMasterToken: QuarantineMasterToken) {
        // The copy removes only the first element equal to the token; if none matches, the same
        // list is written back and the event is still reported.
        val arrayList = ArrayList(invoke())
        arrayList.remove(quarantineMasterToken)
        invoke(arrayList)
        reporter.reportVarargEvent(
            RemoveEvent.instance,
            KeyValueParam(quarantineMasterToken.uid.value),
            IntParam(quarantineMasterToken.masterToken)
        )
    }

    companion object {
        private const val QUARANTINE_MASTER_TOKEN_LIST_KEY = "quarantine_master_token_list_key"
    }
}
