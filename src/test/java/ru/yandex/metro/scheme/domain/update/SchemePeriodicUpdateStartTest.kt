package ru.yandex.metro.scheme.domain.update

import android.content.Intent
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.launcher.LauncherActivity
import java.util.concurrent.TimeUnit

// J23: the application enqueues the periodic scheme update with WorkManager; its worker updates the
// chosen scheme.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class SchemePeriodicUpdateStartTest {

    @Test
    fun theApplicationSchedulesTheSchemeUpdate() {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(LauncherActivity::class.java, main).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val context = RuntimeEnvironment.getApplication()

        val infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork("current-scheme-update").get(10, TimeUnit.SECONDS)
        println("J23 infos=" + infos)
        assertEquals(1, infos.size)
        assertEquals(WorkInfo.State.ENQUEUED, infos[0].state)
        val worker = TestListenableWorkerBuilder.from(context, CurrentSchemePeriodicUpdatesUseCase.Worker::class.java).build()
        val result = worker.startWork().get(10, TimeUnit.SECONDS)
        println("J23 result=" + result)
        assertEquals(ListenableWorker.Result.success(), result)
    }
}
