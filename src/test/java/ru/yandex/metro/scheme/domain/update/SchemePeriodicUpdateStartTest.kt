package ru.yandex.metro.scheme.domain.update

import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import java.util.concurrent.TimeUnit

// The application enqueues the periodic scheme update with WorkManager; its worker, built as
// WorkManager builds it, updates the chosen scheme.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class SchemePeriodicUpdateStartTest {

    @Test
    fun theApplicationSchedulesTheSchemeUpdateAndItsWorkerRuns() {
        StartApp.withScheme()
        val context = RuntimeEnvironment.getApplication()

        val infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork("current-scheme-update").get(10, TimeUnit.SECONDS)
        assertEquals(1, infos.size)
        assertEquals(WorkInfo.State.ENQUEUED, infos[0].state)
        val worker = TestListenableWorkerBuilder.from(context, CurrentSchemePeriodicUpdatesUseCase.Worker::class.java).build()
        val work = worker.startWork()
        // The scheme library answers the update on the main thread.
        for (i in 0 until 200) { if (work.isDone) break; StartApp.idle(); Thread.sleep(20) }
        val result = work.get(1, TimeUnit.SECONDS)
        assertEquals(ListenableWorker.Result.success(), result)
        // The update went to the scheme library for the chosen scheme (the use case logs it).
        assertTrue(ShadowLog.getLogs().any { "Updating scheme" in it.msg.orEmpty() && "WORKER" in it.msg.orEmpty() })
    }
}
