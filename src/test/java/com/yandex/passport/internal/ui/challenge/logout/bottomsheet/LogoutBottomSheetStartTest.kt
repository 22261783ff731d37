package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.content.IntentCompat
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivity
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import com.yandex.passport.internal.ui.challenge.logout.LogoutProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import java.time.Duration

// The logout sheet, opened in the library's process for a stored account: its store reads the
// account and the sheet offers logging out of this app or of all apps; the user picks all apps and
// logs out, and the sheet ends with that choice for its caller. The logout screen, started with
// that choice, removes the account from the device. A sheet opened for an account that is not
// stored ends cancelled.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class LogoutBottomSheetStartTest {

    @Test
    fun theSheetEndsWithTheChosenLogout() {
        val app = RuntimeEnvironment.getApplication()
        InternalProvider.e = true
        try {
            app.onCreate()
            AccountManager.get(app).addAccountExplicitly(
                Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
            )
            // An account that is not stored: the store fails to read it and the sheet ends cancelled.
            val unknown = Robolectric.buildActivity(
                LogoutBottomSheetActivity::class.java,
                Intent(app, LogoutBottomSheetActivity::class.java)
                    .putExtra(LogoutBottomSheetActivity.KEY_PROPERTIES, LogoutProperties(Uid(Environment.PRODUCTION, 43)))
            ).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertTrue(unknown.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(unknown).resultCode)

            val intent = Intent(app, LogoutBottomSheetActivity::class.java)
                .putExtra(LogoutBottomSheetActivity.KEY_PROPERTIES, LogoutProperties(Uid(Environment.PRODUCTION, 42)))
            val sheet = Robolectric.buildActivity(LogoutBottomSheetActivity::class.java, intent).setup().get()

            val title = app.getString(com.yandex.passport.R.string.passport_logout_sheet_title)
            assertNotNull(awaitNode(sheet, title))
            awaitNode(sheet, app.getString(com.yandex.passport.R.string.passport_logout_all_apps_option))!!.click()
            awaitNode(sheet, app.getString(com.yandex.passport.R.string.passport_logout_exit))!!.click()
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(sheet.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(sheet).resultCode)
            val behaviour = IntentCompat.getSerializableExtra(
                shadowOf(sheet).resultIntent, LogoutBottomSheetActivity.KEY_BEHAVIOUR, LogoutBehaviour::class.java
            )
            assertEquals(LogoutBehaviour.DROP_X_TOKEN, behaviour)

            // The caller hands the choice on to the logout screen, which takes the account off the device.
            val logout = Robolectric.buildActivity(
                LogoutActivity::class.java,
                Intent(app, LogoutActivity::class.java).putExtras(intent).putExtras(shadowOf(sheet).resultIntent)
            ).setup().get()
            val deadline = System.currentTimeMillis() + 10_000
            while (!logout.isFinishing && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(Activity.RESULT_OK, shadowOf(logout).resultCode)
            assertEquals(0, AccountManager.get(app).getAccountsByType(AccountTypeHolder.ACCOUNT_TYPE).size)
        } finally {
            InternalProvider.e = false
        }
    }

    /**
     * The sheet's clickable node that shows [text], once composed (frames run as time passes; the
     * store reads the account on a worker thread, so real time passes too).
     */
    private fun awaitNode(activity: Activity, text: String): SemanticsNode? {
        repeat(100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val root = composeRoot(activity.window.decorView) ?: return@repeat
            val node = find(root.semanticsOwner.rootSemanticsNode, text)
            if (node != null) return node
        }
        return null
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        val texts = node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }
        if (text in texts && node.config.contains(SemanticsActions.OnClick)) return node
        if (text in texts && node.children.isEmpty()) return node
        return node.children.firstNotNullOfOrNull { find(it, text) }
    }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
