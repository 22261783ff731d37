package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.WebAuthNReporter
import com.yandex.passport.internal.sloth.webauthn.WebAuthnClient

/**
 * R8's `sloth.performers.r_2` (the name is this build's): `app/di/SwitchingProvider` 18 makes it over the
 * WebAuthN package's `e_2`, taken as the [WebAuthnClient] (a guess), the start properties and its reporter. No
 * file calls a member of it.
 */
class WebAuthNCommandPerformer(
    val client: WebAuthnClient,
    val properties: PassportProperties2,
    val reporter: WebAuthNReporter,
)
