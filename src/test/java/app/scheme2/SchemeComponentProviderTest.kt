/*
 * Checks that SchemeComponentProvider turns a chosen scheme id into a component for that scheme.
 * It builds the same chain the app uses: scheme manager, SchemeManagerHolder and SchemeRepository
 * on the trampoline scheduler. It then checks station lookups through the component's info service
 * and the scheme-language use case. Each observable is subscribed, then the main looper idled, so
 * its results are delivered before they are read.
 */
package app.scheme2

import app.metro.scheme.SchemeLoader
import app.metro.scheme.SchemeManagerHolder
import app.metro.scheme2.SchemeId
import app.metro.scheme2.StationId
import com.yandex.metrokit.CountryCode
import com.yandex.metrokit.Language
import app.parcel.LanguageCode as Language2
import com.yandex.metrokit.metrokit.MetroKitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import scheme.SchemeRepository
import app.main.PreferencesProvider
import app.prefs.PreferenceStore
import app.prefs.config.PreferencesConfig
import org.robolectric.RuntimeEnvironment
import stub.metrokit.SchemeState

/** The chosen scheme id gives a scheme component whose info service looks stations up in that scheme. */
@RunWith(RobolectricTestRunner::class)
class SchemeComponentProviderTest {
    /**
     * Runs after each test so the downloaded scheme does not carry into the next one.
     */
    @After
    fun resetSchemes() = SchemeState.reset()

    @Test
    fun componentOfTheChosenSchemeFindsItsStations() {
        val manager = MetroKitFactory.builder().build(Language("en"), CountryCode("RU")).createSchemeManager()
        val scheduler = Schedulers.trampoline()
        val holder = SchemeManagerHolder(manager, scheduler)
        val provider = SchemeComponentProvider(SchemeRepository(holder), scheduler, scheduler,
            PreferencesProvider(PreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("test", 0)), PreferencesConfig()), SchemeFeature())
        // The scheme is downloaded first, as the scheme init screen does.
        Observable.create(SchemeLoader(holder, SchemeId("1"))).test().also { ShadowLooper.idleMainLooper() }.assertComplete()

        // The component stream is subscribed before idling; only after the idle does it hold its
        // value.
        val components = provider.observeScheme(Observable.just(SchemeId("1"))).test()
        ShadowLooper.idleMainLooper()
        // Exactly one id goes in, and single() asserts exactly one component comes out.
        val component = components.values().single()
        assertEquals(SchemeId("1"), component.scheme.id)

        // Station r3 exists in scheme 1, so the lookup gives one value, whose nested station id is
        // read below.
        val station = component.schemeInfoService().serviceStation(StationId("r3")).test()
        ShadowLooper.idleMainLooper()
        assertEquals("r3", station.values().single().serviceStation.station.id)
        // An id missing from the scheme gives an empty completion, not an error.
        component.schemeInfoService().serviceStation(StationId("nowhere")).test().also { ShadowLooper.idleMainLooper() }.assertNoValues().assertComplete()

        // The scheme's language is its default one until another is chosen for it.
        val languages = component.languageUseCase.get().schemeLanguage.test()
        // Read after subscribing, so the expected first value is the scheme's own default
        // language.
        val default = component.scheme.scheme.defaultLanguage.value
        // Setting the language completes with no looper idle.
        component.languageUseCase.get().setSchemeLanguage(Language2("xx")).test().assertComplete()
        // Both values are wrapped in app.parcel.LanguageCode, imported as Language2.
        languages.assertValues(Language2(default), Language2("xx"))
    }
}
