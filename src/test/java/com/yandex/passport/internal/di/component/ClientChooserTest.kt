package com.yandex.passport.internal.di.component

import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The library's backend clients come from the library's switching provider (`BackendClientProvider`),
// each environment's by its kind: each client is its own environment's, with the host's client of it; their HTTP client's
// timeouts are `OkHttpClientProvider`'s.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class ClientChooserTest {

    @Test
    fun eachEnvironmentGetsItsOwnBackendClient() {
        InternalProvider.e = true
        try {
            RuntimeEnvironment.getApplication().onCreate()
            val component = PassportDi.getPassportProcessGlobalComponent() as DaggerPassportProcessGlobalComponent
            val language = object : UiLanguageProvider {
                override fun getLocale(): Locale = Locale.ENGLISH
                override fun getUiLanguage(): String = "en"
            }
            val chooser = createClientChooser(component, BaseBackendUrlDispatcher(UrlDispatcher(emptyMap())), language,
                BackendReporter(SocialFlagReporter(component.eventReporter, FeatureFlags(component.flagRepository))))

            // The host gives clients for production and testing (the application's properties).
            for (environment in listOf(Environment.PRODUCTION, Environment.TESTING)) {
                val client = chooser.getBackendClient(environment)
                assertEquals(environment, client.urlProvider.environment)
                assertEquals(component.properties.credentialsFor(environment), client.credentials)
            }
            assertThrows(IllegalStateException::class.java) { chooser.getBackendClient(Environment.RC) }
            // The library's HTTP client (`OkHttpClientProvider`) waits 30 seconds at most.
            assertEquals(30_000, createHttpClient(component).readTimeoutMillis)
        } finally {
            InternalProvider.e = false
        }
    }
}
