/*
 * Runs a ChallengeModel subclass on the Robolectric main looper and records every event it emits.
 * The helper is built with a lambda that returns the challenge URL, or null for none. The model's
 * fetchChallenge yields BooleanResult(true) as the screen's action. The run method subscribes
 * before startModel, drains the looper and returns the live list of events. The second test then
 * calls the helper's check for the same uid and drains again.
 */
package com.yandex.passport.internal.ui.challenge

import android.os.Looper
import com.yandex.passport.api.Theme
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A challenge screen's model asks its helper whether the account must pass a challenge: with none
 * asked it runs the screen's own action; with one asked it opens the web check.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengeModelTest {

    private val uid = Uid(Environment.PRODUCTION, 42L)

    /**
     * Drops every report, so EventReporter has a sink with no side effects.
     */
    private object NoSink : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit
        override fun reportLinked(reportName: String, params: java.util.LinkedHashMap<String, String>) = Unit
    }

    private class TestViewModel : ChallengeViewModel<ChallengeData>() {
        /**
         * Throws IllegalStateException if called.
         */
        override fun createInteractor(param: ChallengeData): ChallengeModel = error("unused")
    }

    private class TestModel(data: ChallengeData, helper: ChallengeHelper) :
        ChallengeModel(data, TestViewModel(), helper, true) {
        /**
         * Returns the uid from the challenge data, so the helper is asked about uid 42.
         */
        override fun getCurrentUid(): Uid = challengeData.uid
        override suspend fun fetchChallenge(): ChallengeState = BooleanResult(true)
    }

    /**
     * The default helper's lambda returns url for any arguments; when a helper is passed in, the
     * url argument has no effect.
     */
    private fun run(url: String?, helper: ChallengeHelper = ChallengeHelper(ChallengeReporter(EventReporter(NoSink))) { _, _ -> url }): List<Any> {
        val model = TestModel(ChallengeData(uid, Theme.LIGHT), helper)
        val seen = mutableListOf<Any>()
        // Main.immediate starts collecting at once on the test's main thread, so events emitted
        // from startModel onward are not missed.
        CoroutineScope(Dispatchers.Main.immediate).launch { model.events.collect { seen += it } }
        model.startModel()
        // Draining runs the model's work queued on the main looper; the returned list stays
        // subscribed and keeps growing afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun noChallengeRunsTheScreensAction() {
        // With null, exactly two events arrive in this order: Loading, then the action's result.
        assertEquals(listOf(Loading, BooleanResult(true)), run(null))
    }

    @Test
    fun askedChallengeOpensItsPage() {
        val helper = ChallengeHelper(ChallengeReporter(EventReporter(NoSink))) { _, _ -> "https://passport.example/challenge" }
        // The empty url is ignored because this helper returns its own page.
        val seen = run("", helper)
        assertEquals(Loading, seen.first())
        val web = seen.filterIsInstance<WebResult>().single()
        assertEquals("https://passport.example/challenge", web.data.url)
        // The model waits for the page: nothing more until it reports; once passed, the screen's action runs.
        assertTrue(seen.none { it is EmptyState || it is BooleanResult })
        // The helper's check is called for uid 42 with "passed"; after draining, the last event
        // must be the action's result.
        runBlocking { helper.check(uid, "passed", null) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BooleanResult(true), seen.last())
    }
}
