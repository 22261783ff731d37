package com.yandex.passport.internal.di.module

import com.yandex.passport.internal.properties.PassportProperties2
import dagger.internal.Provider
import org.junit.Assert.assertSame
import org.junit.Test

// The core module's switching provider: the properties binding (id 9) gives the upstream properties.
class SwitchingProviderTest {

    @Test
    fun propertiesBindingGivesTheUpstreamProperties() {
        val properties = PassportProperties2(emptyMap(), null)

        assertSame(properties, SwitchingProvider<PassportProperties2>(CoreModule(), Provider { properties }, 9).get())
    }
}
