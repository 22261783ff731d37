/*
 * A single Robolectric test starts ManagingPlusDevicesHelperActivity with PassportProperties in
 * its intent, after adding a matching account to AccountManager. It then polls the shadow activity
 * for the activity it launched for result, checks that this is StandaloneSlothActivity with the
 * account's uid in its SlothParams, and delivers a result back to it. The backend property and
 * InternalProvider.e are set before onCreate and the activity build, and both are reset in
 * finally.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.core.content.IntentCompat
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.ui.sloth.StandaloneSlothActivity
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothUserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

// The plus devices' management, opened with its properties as the library would: its store first asks the
// backend (the stand-in, which refuses) to add the device for the stored account, then opens the account's devices
// page in the standalone web sign-in screen; that screen's cancel ends the management cancelled.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class ManagingPlusDevicesStartTest {

    @Test
    fun devicesPageOpensAndItsCancelEndsTheScreen() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        val app = RuntimeEnvironment.getApplication()
        InternalProvider.e = true
        try {
            app.onCreate()
            // The account stores uid "42" in its user data, which matches the
            // PassportUid(PRODUCTION, 42) in the properties below.
            AccountManager.get(app).addAccountExplicitly(
                Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
            )
            // The properties hold uid 42 in PRODUCTION, the light theme, the string "settings",
            // true, default ProgressProperties and the map service=music.
            val properties = PassportProperties(
                PassportUid(Environment.PRODUCTION, 42), Theme.LIGHT, "settings", true, ProgressProperties(), mapOf("service" to "music")
            )
            val intent = Intent(app, ManagingPlusDevicesHelperActivity::class.java)
                .putExtra(ManagingPlusDevicesHelperActivity.PROPERTIES, properties)
            val activity = Robolectric.buildActivity(ManagingPlusDevicesHelperActivity::class.java, intent).setup().get()
            // The helper's own root view is the first child of the content frame, so the helper
            // shows its own screen while the backend call is under way.
            assertSame(activity.ui.root, activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))

            // Polls every 20 ms, draining the looper each time, with a 10 s deadline; the launch
            // only follows the backend exchange, so a single idle would not see it.
            var started = shadowOf(activity).nextStartedActivityForResult
            val deadline = System.currentTimeMillis() + 10_000
            while (started == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
                started = shadowOf(activity).nextStartedActivityForResult
            }
            assertNotNull(started)
            // Only the class name of the launched component is compared.
            assertEquals(StandaloneSlothActivity::class.java.name, started.intent.component!!.className)
            val params = IntentCompat.getParcelableExtra(started.intent, "SlothParams", SlothParams::class.java)!!
            // The uid is carried as SlothUserData in the params' data, and its value is 42, the
            // same as in the properties.
            assertEquals(42L, (params.data as SlothUserData).uid.value)

            // The result with code 17121 and no data is delivered for the launched intent; after
            // an idle, the helper finishes with RESULT_CANCELED.
            shadowOf(activity).receiveResult(started.intent, 17121, null)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }
}
