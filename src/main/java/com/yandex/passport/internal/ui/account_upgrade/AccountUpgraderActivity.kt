package com.yandex.passport.internal.ui.account_upgrade

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.common.ui.compose.theme.ActivityEvent
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.api.OpenUrl
import com.yandex.passport.api.ViewState
import kotlinx.coroutines.channels.Channel

/**
 * The host of an account's upgrade (its frame [AccountUpgradeContinuation] keeps the upgrade's view
 * state across its one wait and re-enters [runUpgrade]). [runUpgrade] opens a
 * state's page (an [OpenUrl]: the upgrade page, in the browser) and waits for the user to come back to
 * the host; the upgrade then ends, RESULT_OK where a page was shown, else cancelled at once. Not declared:
 * nothing starts it (the bouncer opens the upgrade page itself, `UpgradeUrlMiddleware`); guesses.
 */
class AccountUpgraderActivity : AppCompatActivity() {

    private val resumed = Channel<Unit>(Channel.CONFLATED)

    /** What the upgrader's themed content reads (its white-label flag): the library's process component. */
    val component: PassportProcessGlobalComponent get() = PassportDi.getPassportProcessGlobalComponent()

    /** The upgrade's progress in the passport theme (`ActivityEvent` 2) while [runUpgrade] waits. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        setContent(content = ActivityEvent(UiStyle.FOLLOW_SYSTEM, 2, this) as Any as @Composable () -> Unit)
    }

    override fun onResume() {
        super.onResume()
        resumed.trySend(Unit)
    }

    companion object {
        @JvmStatic
        suspend fun runUpgrade(activity: AccountUpgraderActivity, state: ViewState?) {
            activity.resumed.tryReceive()
            if (state is OpenUrl) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.url)))
                activity.resumed.receive()
            }
            activity.setResult(if (state is OpenUrl) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            activity.finish()
        }
    }
}
