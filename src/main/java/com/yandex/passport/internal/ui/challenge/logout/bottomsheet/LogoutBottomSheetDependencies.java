/*
 * Supplies the logout sheet with a reporter, a view model factory and the flag repository;
 * LogoutBottomSheetComposeBuilder.build returns it.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.report.reporters.ReporterTag;

public interface LogoutBottomSheetDependencies {
    ReporterTag getLogoutReporter();

    LogoutViewModelFactory getViewModelFactory();

    FlagRepository getFlagRepository();
}
