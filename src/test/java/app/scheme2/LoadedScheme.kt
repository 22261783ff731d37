/*
 * Builds a working scheme component as the app does. It creates a scheme manager for language en
 * and country RU, downloads scheme 1 through SchemeLoader, then asks SchemeComponentProvider for
 * that id and takes its one emission. Both steps run on the trampoline scheduler and idle the main
 * looper, so their work is finished before the helper returns. loadedAlertsComponent reuses this
 * result.
 */
package app.scheme2

import app.alerts.SchemeComponent
import app.di3.SchemeHolder
import app.main.PreferencesProvider
import app.metro.scheme.SchemeLoader
import app.metro.scheme.SchemeManagerHolder
import app.metro.scheme2.SchemeId
import app.prefs.PreferenceStore
import app.prefs.config.PreferencesConfig
import com.yandex.metrokit.CountryCode
import com.yandex.metrokit.Language
import com.yandex.metrokit.metrokit.MetroKitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import network.NetworkMonitor
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import scheme.SchemeRepository

/** Downloads the stand-in's scheme "1" and gives its scheme component, as the scheme init and scheme screens do. */
fun loadedSchemeComponent(): SchemeHolder {
    val manager = MetroKitFactory.builder().build(Language("en"), CountryCode("RU")).createSchemeManager()
    val scheduler = Schedulers.trampoline()
    val holder = SchemeManagerHolder(manager, scheduler)
    // The helper fails here unless the download has completed.
    Observable.create(SchemeLoader(holder, SchemeId("1"))).test().also { ShadowLooper.idleMainLooper() }.assertComplete()
    // The preferences file named "test" keeps these settings apart from the app's default
    // preferences. single() fails unless exactly one component was emitted for the one id.
    return SchemeComponentProvider(SchemeRepository(holder), scheduler, scheduler,
        PreferencesProvider(PreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("test", 0)), PreferencesConfig()), SchemeFeature())
        .observeScheme(Observable.just(SchemeId("1"))).test().also { ShadowLooper.idleMainLooper() }.values().single()
}

/** The alerts component of the stand-in's scheme "1" (app.alerts.SchemeComponent), as its scheme component makes it. */
fun loadedAlertsComponent(): SchemeComponent = SchemeComponent(loadedSchemeComponent().scheme,
    NetworkMonitor(RuntimeEnvironment.getApplication()), Schedulers.trampoline(), Schedulers.trampoline())
