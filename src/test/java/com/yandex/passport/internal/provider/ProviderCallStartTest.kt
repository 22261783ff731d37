/*
 * Calls the library's internal content provider through the application's content resolver and
 * checks the replies. Each method object is packed into a Bundle and sent as a provider call named
 * after its kind. The returned Bundle is then read back by that method's own result handler. The
 * test sets InternalProvider.e before creating the application and provider, and restores it
 * afterwards. The only account is added straight to the Android account manager, with uid 42 in
 * its user data.
 */
package com.yandex.passport.internal.provider

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.net.Uri
import android.os.Bundle
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.GetAccountByUidMethod
import com.yandex.passport.internal.methods.GetCurrentAccountMethod
import com.yandex.passport.internal.methods.SetCurrentAccountMethod
import com.yandex.passport.internal.methods.UidMethod
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The host's call of the library's provider (its method's name and arguments) runs in the
// library's process through the process component's performers, and its result comes back.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class ProviderCallStartTest {

    /**
     * Builds the call's extras by letting each of the method's arguments write itself into one
     * Bundle. The cast assumes every argument is a HandlerArgument. The kind's name becomes the
     * call's method string, and the `!!` makes a null reply fail the test at once.
     */
    private fun call(method: BaseMethod): Bundle {
        val arguments = Bundle().apply { method.arguments.forEach { (it as com.yandex.passport.internal.methods.HandlerArgument<*>).putInto(this) } }
        return RuntimeEnvironment.getApplication().contentResolver
            .call(Uri.parse("content://$AUTHORITY"), method.kind.name, null, arguments)!!
    }

    @Test
    fun accountByUidIsAnsweredByItsPerformer() {
        // Set before anything is created and put back in the finally block, so the value is
        // restored even when an assertion throws and does not carry into later tests.
        InternalProvider.e = true
        try {
            val application = RuntimeEnvironment.getApplication()
            // onCreate is run by hand before the provider is built, so whatever the application
            // sets up there is in place when the first call arrives.
            application.onCreate()
            Robolectric.buildContentProvider(InternalProvider::class.java).create(AUTHORITY)
            // The user data carries uid 42, the uid the first lookup asks for. Uid 7, used next,
            // matches no account.
            AccountManager.get(application).addAccountExplicitly(
                Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token-42", Bundle().apply { putString("uid", "42") }
            )

            val known = GetAccountByUidMethod(PassportUid(Environment.from(1), 42))
            assertEquals("user", (known.resultHandler.readFrom(call(known)) as PassportAccount).name)
            val unknown = call(GetAccountByUidMethod(PassportUid(Environment.from(1), 7)))
            // A failed lookup does not throw through the resolver. The reply Bundle carries the
            // throwable under KEY_EXCEPTION instead.
            assertTrue(unknown.getSerializable(MethodCalls.KEY_EXCEPTION) is Throwable)

            // The logout (the library's challenge-logout performer) leaves no current account.
            call(SetCurrentAccountMethod(PassportUid(Environment.from(1), 42)))
            val current = GetCurrentAccountMethod.INSTANCE
            // Reading the current account straight after setting it shows the set call took
            // effect. So the null read below comes from the UidMethod call in between.
            assertEquals("user", (current.resultHandler.readFrom(call(current)) as PassportAccount).name)
            assertNull(call(UidMethod(PassportUid(Environment.from(1), 42))).getSerializable(MethodCalls.KEY_EXCEPTION))
            assertNull(current.resultHandler.readFrom(call(current)))
        } finally {
            InternalProvider.e = false
        }
    }

    private companion object {
        const val AUTHORITY = "ru.yandex.metro.passport.internal"
    }
}
