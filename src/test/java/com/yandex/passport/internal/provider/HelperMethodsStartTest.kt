/*
 * Starts the application, creates InternalProvider under its authority and calls its methods
 * through the ContentResolver, the way a host would. Arguments go in as a Bundle filled from each
 * method's HandlerArgument entries, and answers are read with the method's own result handler. The
 * backend URL system property and InternalProvider.e are set before the application starts. Both
 * are reset in finally because they are process-wide and would otherwise carry into other tests.
 */
package com.yandex.passport.internal.provider

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.net.Uri
import android.os.Bundle
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.GetDebugJsonMethod
import com.yandex.passport.internal.methods.GetTrackPayloadMethod
import com.yandex.passport.internal.methods.IsAutoLoginDisabledMethod
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

// The provider's helper methods (the debug JSON, the auto-login switch) answer from the library's
// stores, and a track's payload is asked of the backend (the stand-in refuses the account's token).
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class HelperMethodsStartTest {

    /**
     * Each argument writes itself into the Bundle, through an unchecked cast. The method's kind
     * name is the call's method string, and !! fails the test if the provider answers null.
     */
    private fun call(method: BaseMethod): Bundle {
        val arguments = Bundle().apply { method.arguments.forEach { (it as com.yandex.passport.internal.methods.HandlerArgument<*>).putInto(this) } }
        return RuntimeEnvironment.getApplication().contentResolver
            .call(Uri.parse("content://$AUTHORITY"), method.kind.name, null, arguments)!!
    }

    @Test
    fun helperAndTrackMethodsAnswerFromTheStoresAndTheBackend() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        // Set before onCreate and provider creation so that both run with it; it is cleared in
        // finally.
        InternalProvider.e = true
        try {
            val application = RuntimeEnvironment.getApplication()
            // onCreate runs by hand before the provider is built, so the provider starts on an
            // initialised application.
            application.onCreate()
            // Registers the provider under AUTHORITY, the same authority that call() targets.
            Robolectric.buildContentProvider(InternalProvider::class.java).create(AUTHORITY)
            // Adds an account named "user" with uid 42, which the debug JSON and the track call
            // below rely on.
            AccountManager.get(application).addAccountExplicitly(
                Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token-42", Bundle().apply { putString("uid", "42") }
            )

            // The debug JSON must list the added account by its name and numeric uid.
            val debug = GetDebugJsonMethod.INSTANCE.resultHandler.readFrom(call(GetDebugJsonMethod.INSTANCE)) as String
            assertTrue(debug, debug.contains("\"name\":\"user\"") && debug.contains("\"uid\":42"))
            // The auto-login check answers false for this setup.
            assertFalse(IsAutoLoginDisabledMethod.INSTANCE.resultHandler.readFrom(call(IsAutoLoginDisabledMethod.INSTANCE)) as Boolean)
            // The backend refuses the account's token: the track's payload is none, not a failure.
            val track = GetTrackPayloadMethod(PassportUid(Environment.from(1), 42), "track-1")
            // The track call is made for uid 42, the added account.
            val answer = call(track)
            // No exception was put in the answer Bundle, so the provider counts the backend's
            // refusal as success.
            assertNull(answer.getSerializable(MethodCalls.KEY_EXCEPTION))
            // The result handler reads a null payload from the answer.
            assertNull(track.resultHandler.readFrom(answer))
            // Exactly one request reached the server, so the payload was asked for once.
            assertEquals(1, server.requests.size)
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }


    /**
     * Must match both the authority the provider is created under and the content URI that call()
     * builds.
     */
    private companion object {
        const val AUTHORITY = "ru.yandex.metro.passport.internal"
    }
}
