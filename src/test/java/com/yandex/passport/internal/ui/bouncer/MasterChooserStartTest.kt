/*
 * Starts the bouncer activity with one stored account against the local server and waits for its
 * account-list state. It then sends the create-profile wish with the listed accounts as masters.
 * The test waits for the master-chooser state, checks that the bouncer's slot holds a Compose
 * view, and reads the chooser view model's items. awaitState polls the bouncer model for up to 20
 * s and fails with the last state, plus any error's stack trace, if the wanted state never comes.
 */
package com.yandex.passport.internal.ui.bouncer

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.lightside.slab.SlotView
import com.yandex.passport.api.impl.Environment as ApiEnvironment
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.bouncer.chooser.AccountPhoneNumberItem
import com.yandex.passport.internal.ui.bouncer.chooser.ChooserViewModel
import com.yandex.passport.internal.ui.bouncer.model.ChooseMaster
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount
import com.yandex.passport.internal.ui.bouncer.model.CreateNewProfileWithMasters
import com.yandex.passport.internal.ui.bouncer.model.ErrorState
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

// The account list's create-profile wish (its row's) shows the master chooser in the bouncer's
// slot, which lists the account the profile can be made under.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class MasterChooserStartTest {

    @Test
    fun theCreateProfileWishShowsTheMasterChooser() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        try {
            val app = RuntimeEnvironment.getApplication()
            InternalProvider.e = true
            app.onCreate()
            // The account is added under the library's account type, with uid "42" in its user
            // data.
            AccountManager.get(app).addAccountExplicitly(
                Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
            )
            val properties = PropertiesBuilder().apply { setFilter(AccountFilter(ApiEnvironment.PRODUCTION, null, Partitions(emptyList()))) }.build()
            val intent = Intent(app, BouncerActivity::class.java).putExtra("passport-login-properties", properties)
            val bouncer = Robolectric.buildActivity(BouncerActivity::class.java, intent).setup()

            awaitState(bouncer.get()) { it is RoundaboutState }
            // Only CommonAccount rows are kept, mapped to their modern accounts, to serve as the
            // masters for the wish.
            val masters = ((bouncer.get().model.state.value as RoundaboutState).accounts as List<*>)
                .filterIsInstance<CommonAccount>().map { it.modernAccount }
            // The wish goes in through BouncerWishSource directly instead of through a tap on the
            // row.
            BouncerWishSource(bouncer.get().model).send(CreateNewProfileWithMasters(masters))

            awaitState(bouncer.get()) { it is ChooseMaster }
            // The slot is the first child of the slot holder's root.
            val slot = (bouncer.get().slotHolder.root as ViewGroup).getChildAt(0) as SlotView
            assertEquals(true, slot.getChildAt(0) is ComposeView)
            // Idled so the chooser's state is filled before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            // Resolved from the bouncer activity, so this is the activity-scoped chooser view
            // model.
            val chooser = ViewModelProvider(bouncer.get())[ChooserViewModel::class.java]
            val items = chooser.state.value.masterChooserItems!!
            assertEquals("user", (items.first() as AccountPhoneNumberItem).masterAccount.phone)
            // There are two items: the stored account's row first, then one more.
            assertEquals(2, items.size)
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }

    /**
     * Loops on the model state with 20 ms sleeps and main-looper idles until done() holds or 20 s
     * pass. It then idles once more and asserts done() on the final state.
     */
    private fun awaitState(bouncer: BouncerActivity, done: (Any) -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done(bouncer.model.state.value) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        val state = bouncer.model.state.value
        // The message carries the state and, for an ErrorState, its stack trace, so a timeout
        // shows where the flow stopped.
        assertEquals("$state ${(state as? ErrorState)?.throwable?.stackTraceToString()}", true, done(state))
    }
}
