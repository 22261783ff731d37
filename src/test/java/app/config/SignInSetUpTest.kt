/*
 * Checks the sign-in library's set-up built by ProviderFactory kind 21. After get, the default
 * uncaught exception handler logs a crash with a passport: prefix and then passes it to the
 * handler installed before. The test also checks that the library's communication component gives
 * its handler and listener the same holder.
 */
package app.config

import com.yandex.passport.internal.provider.communication.CommunicationHandler
import com.yandex.passport.internal.provider.communication.CommunicationListener
import com.yandex.passport.internal.provider.communication.CommunicationModule
import dagger.internal.InstanceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The sign-in library's set-up in the application's graph (ProviderFactory kind 21). */
@RunWith(RobolectricTestRunner::class)
class SignInSetUpTest {
    @Test
    fun crashGoesToTheLibraryReporterThenToTheHandlerBefore() {
        // Saved so that the finally block restores the process-wide handler and later tests are
        // not affected.
        val before = Thread.getDefaultUncaughtExceptionHandler()
        val handedOn = mutableListOf<Throwable>()
        // A recording handler is installed as the one in place before the set-up, to see whether
        // the crash is passed on.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e }
        try {
            // get installs the library's handler over the recording one, so the handler read two
            // lines below is the library's.
            ProviderFactory(InstanceFactory.create(RuntimeEnvironment.getApplication()) as InstanceFactory<*>, 21).get()
            val crash = IllegalStateException("crash")
            // Calling uncaughtException directly simulates a crash without ending the test thread.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

            assertTrue(ShadowLog.getLogsForTag("AppMetrica").any { it.msg.startsWith("passport:") && it.throwable === crash })
            assertEquals(listOf(crash), handedOn)
            val component = CommunicationModule.cachedBuilder!!
            assertSame((component.c.get() as CommunicationHandler).holder, (component.d.get() as CommunicationListener).holder)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
