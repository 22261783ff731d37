/*
 * Opens the upgrader activity under Robolectric with the library theme. It then runs its upgrade
 * with a null state and checks that the activity finished with a cancelled result.
 */
package com.yandex.passport.internal.ui.account_upgrade

import android.app.Activity
import com.yandex.passport.R
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// An upgrade whose state has no page to open ends at once, cancelled.
@RunWith(RobolectricTestRunner::class)
class AccountUpgraderActivityTest {

    @Test
    fun aStateWithNoPageEndsTheUpgradeCancelled() {
        val controller = Robolectric.buildActivity(AccountUpgraderActivity::class.java)
        // The theme is set on the instance before create(), so the activity's views inflate with
        // the library's theme.
        controller.get().setTheme(R.style.Passport_Theme)
        val activity = controller.create().start().resume().get()

        // withTimeout bounds the upgrade call to 5 s, so a hang fails the test instead of blocking
        // it.
        runBlocking { withTimeout(5_000) { AccountUpgraderActivity.runUpgrade(activity, null) } }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
