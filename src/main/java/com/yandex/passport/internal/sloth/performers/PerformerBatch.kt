package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.report.reporters.PushReporter
import com.yandex.passport.internal.sloth.webauthn.WebAuthnClient

/**
 * A web sign-in command's performer on the web authentication client and the push reporter: the
 * process component makes it (ReporterProviders 24); its suspend dispatch is called only from its
 * coroutine frame, which stays out of the build.
 */
internal class PerformerBatch(
    private val webAuthnClient: WebAuthnClient,
    private val reporter: PushReporter,
)
