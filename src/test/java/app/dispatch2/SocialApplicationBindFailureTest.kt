/*
 * Drives DispatchingListener with 14 against a bind screen that Robolectric builds with get()
 * only, so no lifecycle callback runs and the fields k and p are set by hand. An
 * InvalidTokenException must start the global router screen for result with request code 4 and
 * leave the screen open. An IOException must finish the screen with result code 0. A fake
 * analytics reporter records only statbox event names, and each test compares them with the single
 * event it expects.
 */
package app.dispatch2

import com.yandex.passport.api.Theme
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.properties.SocialApplicationBindProperties
import com.yandex.passport.internal.ui.SocialApplicationBindActivity
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import io.appmetrica.analytics.IReporterYandex
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The social application bind's failure (DispatchingListener 14): an invalid token signs in again, any other error cancels. */
@RunWith(RobolectricTestRunner::class)
class SocialApplicationBindFailureTest {

    /**
     * Filled by the reporter below and read by the assertions; JUnit creates a new instance for
     * each test, so the list starts empty each time.
     */
    private val events = mutableListOf<String>()

    private fun bindScreen(): SocialApplicationBindActivity {
        val activity = Robolectric.buildActivity(SocialApplicationBindActivity::class.java).get()
        // Assigned directly because get() does not call onCreate, which leaves these fields unset.
        activity.k = SocialApplicationBindProperties(AccountFilter(Environment.PRODUCTION, null, Partitions(emptyList())), Theme.LIGHT, null, "app", null)
        activity.p = EventReporter(AnalyticsTrackerWrapper(object : IReporterYandex {
            override fun reportEvent(name: String, attributes: Map<String, *>) {}
            // Only statbox events are recorded, so the lists asserted below hold exactly those
            // names.
            override fun reportStatboxEvent(name: String, attributes: Map<String, *>) { events += name }
            override fun reportUnhandledException(throwable: Throwable) {}
            override fun reportRtmError(event: io.appmetrica.analytics.RtmErrorEvent) {}
            override fun putAppEnvironmentValue(key: String, value: String) {}
        }))
        return activity
    }

    @Test
    fun invalidTokenOpensTheSignInAgain() {
        val activity = bindScreen()
        // This failure passes a Uid, while the other test passes null.
        DispatchingListener(activity, 14, Uid(com.yandex.passport.common.core.Environment.PRODUCTION, 7))
            .onResult(InvalidTokenException("oauth_token.invalid"))

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(4, started.requestCode)
        // The started screen is identified by the class name of its explicit component.
        assertEquals(GlobalRouterActivity::class.java.name, started.intent.component!!.className)
        assertFalse(activity.isFinishing)
        assertEquals(listOf("social_application_bind"), events)
    }

    @Test
    fun otherErrorCancelsTheBind() {
        val activity = bindScreen()
        DispatchingListener(activity, 14, null).onResult(IOException("offline"))

        assertTrue(activity.isFinishing)
        // 0 is Activity.RESULT_CANCELED, as recorded by Robolectric's shadow.
        assertEquals(0, shadowOf(activity).resultCode)
        assertEquals(listOf("error"), events)
    }
}
