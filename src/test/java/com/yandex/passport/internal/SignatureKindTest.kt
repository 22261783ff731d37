package com.yandex.passport.internal

import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.properties.PassportProperties2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignatureKindTest {
    /** The sign-in library holds no production or development certificate, so it names this app's signature "unknown". */
    @Test
    fun theAppsSignatureIsUnknownToTheLibrary() {
        val app = RuntimeEnvironment.getApplication()
        val provider = UiLanguageProvider(app, LocaleHelper(PassportProperties2(emptyMap(), null)))
        assertEquals("unknown", provider.signatureKindLazy.value)
    }
}
