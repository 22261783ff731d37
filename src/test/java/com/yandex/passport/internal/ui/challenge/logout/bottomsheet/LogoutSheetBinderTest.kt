/*
 * Runs the logout bottom sheet under Robolectric for one stored account with uid 42. It starts the
 * sheet's activity, gives its view model fixed properties and collects the model's wishes from the
 * activity's lifecycle scope. It then binds hand-built data to a new view, clicks the buttons in a
 * set order and compares the wishes with an ordered list. Two of those wishes are fed back through
 * the activity's event subscriber to check the screen it starts and the result it sets. The main
 * looper is idled after each batch of clicks so queued work runs before anything is read.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.R
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.api.impl.Environment as ApiEnvironment
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.properties.SlothProperties
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import com.yandex.passport.internal.ui.challenge.logout.LogoutProperties
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The view-based logout sheet: its binder shows what the account's data offers, and each button
// hands its choice to the sheet's model: the exit button the checked option's logout, the link the
// deletion, the cancel button the close.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class LogoutSheetBinderTest {

    @Test
    fun theButtonsHandTheirChoicesToTheModel() {
        val app = RuntimeEnvironment.getApplication()
        // Set before onCreate so startup runs with the flag on; the finally block resets it.
        InternalProvider.e = true
        try {
            // Called by hand after the flag is set, so application setup sees the flag's new
            // value.
            app.onCreate()
            // Registers one account of the library's account type whose "uid" user-data entry is
            // 42, the same number the Uid and PassportUid below use.
            AccountManager.get(app).addAccountExplicitly(
                Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
            )
            // Production with 42 matches the stored account, so the activity's LogoutProperties
            // point at that account.
            val uid = Uid(Environment.PRODUCTION, 42)
            // setup() takes the activity through create, start and resume before get() returns it.
            val activity = Robolectric.buildActivity(
                LogoutBottomSheetActivity::class.java,
                Intent(app, LogoutBottomSheetActivity::class.java).putExtra(LogoutBottomSheetActivity.KEY_PROPERTIES, LogoutProperties(uid))
            ).setup().get()
            // The expected LogoutAction and DeleteAction values are built from this same instance,
            // so the equality check on the wishes depends on it.
            val properties = PassportProperties(
                PassportUid(ApiEnvironment.PRODUCTION, 42), Theme.LIGHT, null, true, ProgressProperties(), emptyMap()
            )
            // Set before any click so every action the model emits carries these properties.
            activity.viewModel.currentProperties = properties
            // Filled in arrival order; the comparison below is order-sensitive.
            val wishes = mutableListOf<LogoutState2>()
            // The collector starts before the clicks; idling the looper after them lets any
            // pending collector work finish before wishes is read.
            activity.lifecycleScope.launch { activity.viewModel.wishes.collect { wishes += it } }

            // A separate view built on the activity; the binder writes into it, and the clicks and
            // visibility checks act on it alone.
            val ui = LogoutBottomSheetView(activity)
            // The same uid is passed twice, with three true flags and an empty list; the four
            // report actions below share this one instance.
            val buttons = ShowButtons(uid, uid, true, true, true, emptyList())
            // Each report action wraps the same ShowButtons with its own index from 0 to 3, so
            // each button reaches the model through its own action.
            val data = LogoutBottomSheetData(
                uid, emptyList<Any>(), true, true, true,
                LogoutReportAction(activity, buttons, 0), LogoutReportAction(activity, buttons, 1),
                LogoutReportAction(activity, buttons, 2), LogoutReportAction(activity, buttons, 3), SheetLambda(activity, 3)
            )
            // The second argument is built from the activity's lifecycle coroutine context.
            LogoutSheetBinder(ui).o(data, p8.a_2(activity.lifecycleScope.coroutineContext))

            // One account: the single-account title, no profiles strip; deletion and this-app logout offered.
            assertEquals(app.getString(R.string.passport_logout_sheet_title), ui.titleView.text.toString())
            // GONE rather than INVISIBLE, so the strip takes up no layout space.
            assertEquals(View.GONE, ui.scrollView.visibility)
            assertEquals(View.VISIBLE, ui.linkRow.visibility)
            assertEquals(View.VISIBLE, ui.primaryButton.visibility)

            // First exit click with the option layout untouched; this gives the DROP_CLIENT_TOKEN
            // logout.
            ui.secondaryButton.performClick()
            // Selecting the option at child index 1 changes what the next exit click sends; the
            // selection itself adds no wish.
            ui.optionsLayout.getChildAt(1).performClick()
            // Same button again, now with the second option checked, giving the DROP_X_TOKEN
            // logout.
            ui.secondaryButton.performClick()
            ui.linkRow.performClick()
            ui.cancelButton.performClick()
            // Runs work the clicks posted to the main thread before the list is checked.
            shadowOf(Looper.getMainLooper()).idle()

            // Five clicks give four wishes, because the option click emits nothing; the order
            // follows the button clicks.
            assertEquals(
                listOf(
                    LogoutAction(properties, LogoutBehaviour.DROP_CLIENT_TOKEN),
                    LogoutAction(properties, LogoutBehaviour.DROP_X_TOKEN),
                    DeleteAction(properties),
                    InitialState.instance,
                ),
                wishes
            )

            // The activity's collector acts on them: a deletion opens the delete screen, a logout ends the sheet.
            activity.lifecycleScope.launch { activity.subscribeLogoutEvents(listOf(wishes[2], wishes[1]).asFlow()) }
            // wishes[2] is the DeleteAction and wishes[1] is the DROP_X_TOKEN logout, so the
            // delete screen is started first and the logout then sets the result; idling lets the
            // subscriber handle both.
            shadowOf(Looper.getMainLooper()).idle()
            // Takes the first intent Robolectric recorded as started from this activity.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(DeleteForeverActivity::class.java.name, started.component!!.className)
            // The delete screen receives SlothProperties whose uid equals the one in the view
            // model's properties.
            assertEquals(properties.uid, IntentCompat.getParcelableExtra(started, DeleteForeverActivity.KEY_PROPERTIES, SlothProperties::class.java)!!.uid)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            // The behaviour is the one from the replayed logout, DROP_X_TOKEN, not the first
            // click's DROP_CLIENT_TOKEN.
            assertEquals(LogoutBehaviour.DROP_X_TOKEN, shadowOf(activity).resultIntent.getSerializableExtra(LogoutBottomSheetActivity.KEY_BEHAVIOUR))
        } finally {
            // In finally, so a failed assertion still clears the static flag for later tests in
            // the process.
            InternalProvider.e = false
        }
    }
}
