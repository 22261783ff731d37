package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.WebAuthNReporter
import com.yandex.passport.internal.sloth.webauthn.WebAuthnClient

/**
 * Written (R8's `sloth.performers.r_2`, in no other file; the first commit's `app/di/SwitchingProvider` 18 makes it
 * over the WebAuthN package's `e_2`, taken as the written [WebAuthnClient] (a guess), the start properties and its
 * reporter; the name is this build's). No file calls a member of it.
 */
class WebAuthNCommandPerformer(
    val client: WebAuthnClient,
    val properties: PassportProperties2,
    val reporter: WebAuthNReporter,
)
