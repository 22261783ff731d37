package com.yandex.passport.internal.usecase

import android.content.SharedPreferences
import com.yandex.passport.internal.properties.UpdateableProperties

/**
 * The report of updated properties, limited by the time of the last update, as far as its callers
 * read it: the preferences where [LastUpdateWriterO] and [LastUpdateWriterR] keep when the accounts
 * were last updated.
 */
internal class LimitedUpdatedPropertiesReportUseCase(val sharedPreferences: SharedPreferences) {

    /**
     * Whether an update of [properties] is reported now: at most once a [REPORT_PERIOD_MILLIS] since
     * the last one ([LastUpdateWriterR] stamps it). The frame `ValidateContinuation2` re-enters it.
     */
    suspend fun report(properties: UpdateableProperties?): Boolean {
        val last = sharedPreferences.getLong("last_update", 0L)
        if (System.currentTimeMillis() - last < REPORT_PERIOD_MILLIS) return false
        LastUpdateWriterR(this).update()
        return true
    }

    /** An update of [properties] taken in: its time stamped ([LastUpdateWriterO]); the frame `ProcessContinuation` re-enters it. */
    suspend fun process(properties: UpdateableProperties?) {
        LastUpdateWriterO(this).update()
    }

    private companion object {
        /** A guess: the period is not told; a day. */
        const val REPORT_PERIOD_MILLIS = 24L * 60 * 60 * 1000
    }
}

/** The same owner under the name `ProcessContinuation` and [LastUpdateWriterO] give it. */
internal typealias OwnerStore = LimitedUpdatedPropertiesReportUseCase
