package app.alerts

import app.scheme2.loadedAlertsComponent
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.metrokit.SchemeState

/** The emergency alert card's source: the scheme component's alerts manager, read through AlertsFactory mode 1. */
@RunWith(RobolectricTestRunner::class)
class AlertsFactoryTest {
    @After
    fun resetSchemes() = SchemeState.reset()

    @Test
    fun emergencyAlertsOfTheSchemeComeOutWrapped() {
        val component = loadedAlertsComponent()

        val alerts = component.alertSource.flatMapObservable { AlertsFactory(component, 1)(it) as Observable<*> }.test()
        // The scheme has one alert on no station (the holiday timetable); station alerts stay out.
        val wrapped = alerts.values().single() as List<*>
        assertEquals(listOf("a2"), wrapped.map { (it as AlertWrapper).alert!!.id })
        // Each value of defaultAlerts reads the alerts again.
        component.defaultAlerts.accept(Unit)
        assertEquals(2, alerts.valueCount())
    }
}
