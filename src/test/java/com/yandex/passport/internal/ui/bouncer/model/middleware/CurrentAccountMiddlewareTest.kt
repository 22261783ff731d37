/*
 * Wires a CurrentAccountMiddleware to real preference storage and the Robolectric AccountManager.
 * It then feeds the middleware a one-item flow holding SetCurrentAccountAndFinish for a production
 * account with uid 42. The test takes the first wish emitted and expects it to be a
 * BouncerLoginResult for the same account. It also expects the stored current uid to match, so the
 * middleware both writes storage and maps the wish.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import android.accounts.AccountManager
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.UserInfo
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.stash.StashMap
import com.yandex.passport.internal.storage.PreferenceStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The chosen account becomes the current one, and the sign-in ends with it.
@RunWith(RobolectricTestRunner::class)
class CurrentAccountMiddlewareTest {

    @Test
    fun theChosenAccountBecomesCurrentAndTheSignInEndsWithIt() {
        val context = RuntimeEnvironment.getApplication()
        // The storage is kept in a variable so the test can read the preference the middleware
        // writes.
        val storage = CurrentAccountStorage(PreferenceStorage(context))
        val middleware = CurrentAccountMiddleware(CurrentAccountManager(storage, AndroidAccountManagerHelper(AccountManager.get(context))))
        val uid = Uid(Environment.PRODUCTION, 42)
        val account = PassportAccount("user", uid, null, UserInfo(42, "user", null, true, false, false, null, null, 0), null, StashMap(emptyMap()))

        val wish = runBlocking {
            // The router state is an anonymous RouterState with no fields; first() takes a single
            // wish and cancels the rest of the collection, and runBlocking holds the test thread
            // until it arrives.
            middleware.process(flowOf(SetCurrentAccountAndFinish(account)), MutableStateFlow(object : RouterState {})).first()
        }

        assertEquals(BouncerLoginResult(account), wish)
        // Uid 42 in production is read back through the same storage's preference.
        assertEquals(uid, storage.preferenceStorage.currentAccountUid)
    }
}
