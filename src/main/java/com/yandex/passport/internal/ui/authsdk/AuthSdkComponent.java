package com.yandex.passport.internal.ui.authsdk;

import androidx.lifecycle.ViewModelProvider;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.report.reporters.AuthSdkReporter;
import com.yandex.passport.internal.ui.sloth.screen.SlothScreenComponentBuilder;
import com.yandex.passport.sloth.data.SlothParams;

/**
 * Dependencies for the auth SDK screen: flag lookup, reporting and error UI; for its web form
 * ({@code m4.PassportUtils.showSlothScreen}, which reads the three members below, joined here from
 * {@code sloth.authsdk.AuthSdkComponent}): its view model's factory, its page's params and
 * the web screen's component builder. Nothing implements it yet.
 */
public interface AuthSdkComponent {
    FlagRepository getFlagRepository();

    AuthSdkReporter getReporter();

    ErrorSlabComponent getUi();

    ViewModelProvider.Factory getViewModelFactory();

    SlothParams getSlothParams();

    SlothScreenComponentBuilder getSlothScreenComponentBuilder();
}
