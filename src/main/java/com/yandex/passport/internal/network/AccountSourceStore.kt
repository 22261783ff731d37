/*
 * Keeps a set of package names for each uid in DataStoreManager preferences and reports record and
 * remove events through ScreenFlagReporter. recordSource reads the current set, adds this app's
 * package name and hands the result to a write continuation. removeSource hands the uid's key to
 * an apply continuation, but only when the stored set is non-empty. isSourceMissing checks whether
 * this app's package is absent from the set. All three methods return early on a null uid and
 * build their request from e_2(uid), so they read and change the same stored entry.
 */
package com.yandex.passport.internal.network

import P1.e_2
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.internal.report.IntParam
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.RecordSourceEvent
import com.yandex.passport.internal.report.RemoveSourceEvent
import com.yandex.passport.internal.report.reporters.ScreenFlagReporter
import com.yandex.passport.internal.storage.datastore.DataStoreApplyContinuation
import com.yandex.passport.internal.storage.datastore.DataStoreManager
import com.yandex.passport.internal.storage.datastore.DataStoreWriteContinuation
import com.yandex.passport.internal.storage.datastore.PreferenceRequest

internal class AccountSourceStore(
    private val dataStore: DataStoreManager,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
    private val tombstoneReporter: ScreenFlagReporter,
) : NetworkMarker {

    suspend fun recordSource(uid: String?, source: String) {
        // A null uid makes this a no-op: nothing is read or written and no event is reported.
        uid ?: return

        val preferenceRequest = PreferenceRequest(e_2(uid))
        val currentSet = dataStore.read(preferenceRequest)

        // Adds this application's package to the stored set and writes it back
        val resultSet = currentSet.toMutableSet()
        resultSet.add(applicationDetailsProvider.packageName)
        p4.m_2.o(dataStore.store, DataStoreWriteContinuation(preferenceRequest.key, resultSet, null))
        // The source argument reaches only this report and is not stored in the set.
        tombstoneReporter.reportVarargEvent(
            RecordSourceEvent.RECORD,
            *arrayOf(KeyValueParam("source", source), IntParam(uid, 0))
        )
    }

    suspend fun removeSource(uid: String?, source: String?) {
        uid ?: return

        val preferenceRequest = PreferenceRequest(e_2(uid))
        val currentSet = dataStore.read(preferenceRequest)
        // An empty stored set ends here, so no continuation is dispatched and no RemoveSourceEvent
        // is reported.
        if (currentSet.isEmpty()) return

        val preferenceKey = e_2(uid)
        p4.m_2.o(dataStore.store, DataStoreApplyContinuation(preferenceKey, null))
        tombstoneReporter.reportVarargEvent(
            RemoveSourceEvent.REMOVE,
            *arrayOf(KeyValueParam("source", source), IntParam(uid, 0))
        )
    }

    suspend fun isSourceMissing(uid: String?): Boolean {
        // With no uid the result is false, so the source is not reported as missing; an empty
        // stored set yields true.
        uid ?: return false
        val preferenceRequest = PreferenceRequest(e_2(uid))
        val currentSet = dataStore.read(preferenceRequest)
        return !currentSet.contains(applicationDetailsProvider.packageName)
    }
}
