package ru.yandex.metro.push

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.launcher.LauncherActivity

// With the app started (notifications on, as they are by default), a push message that
// reaches the push service is handed on to the push SDK (its stand-in logs what it gets).
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class PushStartTest {

    @Test
    fun aPushMessageReachesThePushSdk() {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(LauncherActivity::class.java, main).setup()
        val payload = "{\"url-scheme\":\"metro://scheme/1\"}"

        val service = Robolectric.buildService(MetroMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("yamp" to payload)))

        assertEquals(listOf("push message {yamp=$payload}"), ShadowLog.getLogsForTag("AppMetricaPush").map { it.msg })
    }
}
