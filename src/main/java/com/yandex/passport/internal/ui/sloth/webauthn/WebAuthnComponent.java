/*
 * Exposes what a WebAuthn screen draws on: its view model factory and WebAuthn client, progress
 * display settings, a reporter, the builder for an embedded Sloth screen, and whether white-label
 * mode applies.
 */
package com.yandex.passport.internal.ui.sloth.webauthn;

import com.yandex.passport.common.ui.progress.ProgressProperties;
import com.yandex.passport.internal.report.reporters.PushReporter;
import com.yandex.passport.internal.sloth.webauthn.WebAuthnClient;
import com.yandex.passport.internal.ui.sloth.screen.SlothScreenComponentBuilder;

public interface WebAuthnComponent {
    ProgressProperties getProgressProperties();

    SlothScreenComponentBuilder getSlothScreenComponentBuilder();

    WebAuthnViewModelFactory getViewModelFactory();

    WebAuthnClient getWebAuthN();

    PushReporter getWebAuthNReporter();

    boolean isWhiteLabel();
}
