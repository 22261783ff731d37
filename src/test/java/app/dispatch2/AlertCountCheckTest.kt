/*
 * Wraps DispatchingListener in a Maybe with a fake alerts manager whose only meaningful behaviour
 * is the number of emergency alerts it returns. One alert against a limit of 2 must yield Unit,
 * while 2 alerts against a limit of 2 must complete with no value.
 */
package app.dispatch2

import com.yandex.metrokit.scheme.alert.Alert
import com.yandex.metrokit.scheme_manager.SchemeAlertsManager
import com.yandex.metrokit.scheme_manager.SchemeAlertsManagerListener
import io.reactivex.Maybe
import org.junit.Test

/** The scheme's alert count check (DispatchingListener's Maybe): an item only while the alerts number fewer than the limit. */
class AlertCountCheckTest {

    private fun check(alerts: Int, limit: Int): Maybe<Any?> {
        val manager = object : SchemeAlertsManager {
            override fun isValid() = true
            override fun requestUpdate() = Unit
            override fun addListener(listener: SchemeAlertsManagerListener) = Unit
            override fun removeListener(listener: SchemeAlertsManagerListener) = Unit
            // Builds alerts fresh Alert objects, so the count under test is set only by the alerts
            // argument.
            override fun getEmergencyAlerts(): List<Alert> = List(alerts) { Alert() }
        }
        return Maybe.create(DispatchingListener(df.d_2(manager), 0, rf.a_2(limit)))
    }

    @Test
    fun belowTheLimitGivesAnItem() {
        check(alerts = 1, limit = 2).test().assertValue(Unit)
    }

    @Test
    fun atTheLimitGivesNone() {
        // A count equal to the limit is not fewer, so the Maybe completes empty.
        check(alerts = 2, limit = 2).test().assertComplete().assertNoValues()
    }
}
