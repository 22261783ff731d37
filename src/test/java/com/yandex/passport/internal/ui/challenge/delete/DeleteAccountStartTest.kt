/*
 * Opens DeleteAccountActivity after setting the library flag and rerunning the application's
 * onCreate, for production uid 43, with no account added to the AccountManager. The animator
 * duration scale is set to 0 before the activity is built. The test then runs up to 50 passes of a
 * 20 ms sleep plus 20 ms of looper time, skipping the waits once the activity is finishing.
 * Finally it expects RESULT_CANCELED, and the flag is reset in finally.
 */
package com.yandex.passport.internal.ui.challenge.delete

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.properties.SlothProperties
import com.yandex.passport.internal.provider.InternalProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The Compose delete-account screen (its themed content, `SwitchFunction2` 6): opened for an account
// that is not stored, its delete store cancels and the screen's result ends the activity cancelled.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class DeleteAccountStartTest {

    @Test
    fun anAccountNotStoredEndsTheScreenCancelled() {
        val app = RuntimeEnvironment.getApplication()
        InternalProvider.e = true
        try {
            app.onCreate()
            // No account with uid 43 exists on the device, so the screen opens for an unknown
            // account.
            val properties = SlothProperties(PassportUid(Environment.PRODUCTION, 43), ProgressProperties(null, null, null, false), Theme.LIGHT, emptyMap())
            val intent = Intent(app, DeleteAccountActivity::class.java).putExtra(DeleteAccountActivity.KEY_PROPERTIES, properties)
            // Robolectric's clock moves at each frame: the screen's endless spinner is stopped, as with animations off.
            Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java, intent).setup().get()
            // At most 50 passes, about one second of both real and looper time; idleFor moves the
            // looper's clock by only 20 ms per pass, so frames run in steps rather than all at
            // once.
            repeat(50) {
                if (!activity.isFinishing) {
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
                }
            }
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        } finally {
            // Reset so the flag does not carry into later tests in the same JVM.
            InternalProvider.e = false
        }
    }
}
