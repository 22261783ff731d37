/*
 * Two performers share one PushPayloadStorage that already holds a payload with uid 42 and push id
 * p1. SilentPushPerformer returns that payload for GetSavedPushPayloadMethod only while
 * silent_push_enabled is on. SilentPushPerformer2 removes the payload for a SilentPushMethod whose
 * id matches it. Reads after a removal return null.
 */
package com.yandex.passport.internal.push

import android.os.Bundle
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.methods.GetSavedPushPayloadMethod
import com.yandex.passport.internal.methods.SilentPushMethod
import com.yandex.passport.internal.methods.performer.SilentPushPerformer
import com.yandex.passport.internal.methods.performer.SilentPushPerformer2
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.TrackEventReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host reads the saved silent push (only with silent pushes on) and drops it by its id. */
@RunWith(RobolectricTestRunner::class)
class SavedSilentPushTest {

    private val reporter = TrackEventReporter(EventReporter(object : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit
        override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
    }))
    private val storage = PushPayloadStorage().apply {
        save(Bundle().apply { putString("uid", "42"); putString("push_id", "p1") })
    }

    /**
     * A new performer with its own FlagRepository is built per read. So the flag can differ
     * between reads while the storage stays the same.
     */
    private fun get(silentPushOn: Boolean) =
        SilentPushPerformer(FlagRepository(mapOf("silent_push_enabled" to silentPushOn)), PushAccountSource(), storage, reporter)
            .perform(GetSavedPushPayloadMethod.INSTANCE) as PushPayload?

    @Test
    fun savedPushIsReadThenDropped() {
        // With the flag off the payload is not returned, even though it is stored.
        assertNull(get(silentPushOn = false))
        assertEquals("p1", get(silentPushOn = true)?.id)

        val drop = SilentPushPerformer2(PushAccountSource(), storage, reporter)
        // A non-matching id is answered success(false) and leaves the payload in place. The
        // matching id that follows still finds and removes it.
        assertEquals(Result.success(false), drop.perform(SilentPushMethod("other")))
        assertEquals(Result.success(true), drop.perform(SilentPushMethod("p1")))
        assertNull(get(silentPushOn = true))
    }
}
