/*
 * Objects the logout screen draws on: event reporting, progress settings, a ViewModel factory, a
 * web URL checker and the white-label flag passed to the theme.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.common.ui.progress.ProgressProperties;
import com.yandex.passport.internal.ui.common.web.UrlChecker;

public interface LogoutDependencies2 {
    EventReporter getEventReporter();

    ProgressProperties getProgressProperties();

    androidx.lifecycle.ViewModelProvider.Factory getViewModelFactory();

    UrlChecker getWebUrlChecker();

    boolean isWhiteLabel();
}
