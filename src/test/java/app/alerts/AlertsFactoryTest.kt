package app.alerts

import app.metro.scheme.SchemeLoader
import app.metro.scheme.SchemeManagerHolder
import app.metro.scheme2.SchemeId
import app.main.PreferencesProvider
import app.prefs.PreferenceStore
import app.prefs.config.PreferencesConfig
import app.scheme2.SchemeComponentProvider
import com.yandex.metrokit.CountryCode
import com.yandex.metrokit.Language
import com.yandex.metrokit.metrokit.MetroKitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import scheme.SchemeRepository
import stub.metrokit.SchemeState

/** The emergency alert card's source: the scheme component's alerts manager, read through AlertsFactory mode 1. */
@RunWith(RobolectricTestRunner::class)
class AlertsFactoryTest {
    @After
    fun resetSchemes() = SchemeState.reset()

    @Test
    fun emergencyAlertsOfTheSchemeComeOutWrapped() {
        val manager = MetroKitFactory.builder().build(Language("en"), CountryCode("RU")).createSchemeManager()
        val scheduler = Schedulers.trampoline()
        val holder = SchemeManagerHolder(manager, scheduler)
        Observable.create(SchemeLoader(holder, SchemeId("1"))).test().also { ShadowLooper.idleMainLooper() }.assertComplete()
        val component = SchemeComponentProvider(SchemeRepository(holder), scheduler, scheduler,
            PreferencesProvider(PreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("test", 0)), PreferencesConfig()))
            .observeScheme(Observable.just(SchemeId("1"))).test().also { ShadowLooper.idleMainLooper() }.values().single()

        val alerts = component.alertSource.flatMapObservable { AlertsFactory(component, 1)(it) as Observable<*> }.test()
        // The scheme has one alert on no station (the holiday timetable); station alerts stay out.
        val wrapped = alerts.values().single() as List<*>
        assertEquals(listOf("a2"), wrapped.map { (it as AlertWrapper).alert!!.id })
        // Each value of defaultAlerts reads the alerts again.
        component.defaultAlerts.accept(Unit)
        assertEquals(2, alerts.valueCount())
    }
}
