/*
 * Starts SetCurrentAccountActivity after setting the library flag, rerunning the application's
 * onCreate and adding an account named "user" with uid 42 to the Robolectric AccountManager. The
 * activity gets production uid 42 in SetCurrentAccountPropertiesImpl. The test polls in real time
 * until the activity finishes, then checks RESULT_OK. It also checks that a PreferenceStorage on
 * the same context holds uid 42 as the current account. The flag is reset in finally.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.properties.SetCurrentAccountPropertiesImpl
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.storage.PreferenceStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import com.yandex.passport.api.impl.Environment as ApiEnvironment

// The set-current screen, opened in the library's process for a stored account: the account passes
// its challenge (none is asked here) and becomes the device's current account.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class SetCurrentAccountStartTest {

    @Test
    fun theAccountBecomesCurrent() {
        val app = RuntimeEnvironment.getApplication()
        InternalProvider.e = true
        try {
            app.onCreate()
            // The uid goes into the account's user data as the string "42", matching the uid in
            // the properties; "master-token" is passed as the account's password.
            AccountManager.get(app).addAccountExplicitly(
                Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
            )
            val properties = SetCurrentAccountPropertiesImpl(
                PassportUid(ApiEnvironment.PRODUCTION, 42), ProgressProperties(null, null, null, true), Theme.LIGHT
            )
            val intent = Intent(app, SetCurrentAccountActivity::class.java)
                .putExtra(SetCurrentAccountActivity.KEY_PROPERTIES, properties)
            val screen = Robolectric.buildActivity(SetCurrentAccountActivity::class.java, intent).setup().get()
            // Polls for up to 10 s of real time, 20 ms per pass, draining the main looper each
            // time; if the screen never finishes, the loop falls through to the asserts.
            val deadline = System.currentTimeMillis() + 10_000
            while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            // A new PreferenceStorage on the same context reads the current-account preference.
            assertEquals(Uid(Environment.PRODUCTION, 42), PreferenceStorage(app).currentAccountUid)
        } finally {
            InternalProvider.e = false
        }
    }
}
