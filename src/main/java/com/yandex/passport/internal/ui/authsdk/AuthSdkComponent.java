package com.yandex.passport.internal.ui.authsdk;

import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.report.reporters.AuthSdkReporter;

/**
 * Dependencies for the auth SDK screen: flag lookup, reporting and error UI.
 */
public interface AuthSdkComponent {
    FlagRepository getFlagRepository();

    AuthSdkReporter getReporter();

    ErrorSlabComponent getUi();
}
