/*
 * Records one call of OnAppBackgroundStateChangedMethod into an in-memory Room database through
 * DiaryRecordCoroutine. It then runs the upload performer twice against the same database. The
 * first upload reports one event named after the method's parameter and value, with count "1". The
 * second upload reports nothing, so a call already reported is not sent again. A ReportSink
 * captures each report's name and parameters.
 */
package com.yandex.passport.internal.report.diary

import androidx.room.Room
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.database.PassportDatabase_Impl
import com.yandex.passport.internal.database.diary.DiaryDaoHolder
import com.yandex.passport.internal.database.diary.DiaryMethodStorage
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.methods.OnAppBackgroundStateChangedMethod
import com.yandex.passport.internal.methods.UploadDiaryMethod
import com.yandex.passport.internal.methods.performer.DiaryUploadPerformer
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The diary: a method call recorded in the library's database, then counted and reported once by the upload method. */
@RunWith(RobolectricTestRunner::class)
class DiaryUploadTest {

    private val reports = mutableListOf<Pair<String, Map<String, String>>>()
    private val sink = object : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) {
            reports += reportName to params
        }

        // Linked reports go into the same list, so an event is captured whichever of the two calls
        // the reporter uses.
        override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = report(reportName, params)
    }

    @Test
    fun aRecordedCallIsReportedOnceByTheUpload() = runBlocking {
        // The database is in memory, so it starts empty and lives only as long as this test.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication()) { PassportDatabase_Impl() }.build()
        val dispatchers = CoroutineDispatchers()
        val holder = DiaryDaoHolder(database)
        // MethodDiary and DiaryReporter both work through the same DiaryDaoHolder, and so through
        // the same database.
        val reporter = DiaryReporter2(FlagRepository(), Clock(), MethodDiary(holder, dispatchers), DiaryReporter(holder, Clock(), dispatchers), dispatchers)
        DiaryRecordCoroutine(reporter, OnAppBackgroundStateChangedMethod(true)).run()

        // The upload reads through DiaryMethodStorage on the database instance the recorder wrote
        // to. Any other database would give it nothing to report.
        val upload = DiaryUploadPerformer(DiaryRepository(DiaryStorage(DiaryMethodStorage(database), dispatchers), EventReporter(sink), Clock()))
        upload.perform(UploadDiaryMethod.INSTANCE)
        assertEquals(listOf("dear_diary.param.is_in_background.true"), reports.map { it.first })
        // count arrives as a string parameter, and one recorded call gives "1".
        assertEquals("1", reports[0].second["count"])

        reports.clear()
        upload.perform(UploadDiaryMethod.INSTANCE)
        assertEquals(emptyList<String>(), reports.map { it.first })
    }
}
