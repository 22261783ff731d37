/*
 * Supplies what change-current event handling uses: a second-form view-model factory, an event
 * reporter and a URL checker.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.ui.common.web.UrlChecker;

public interface ChangeCurrentEventDependencies {
    ChangeCurrentViewModelFactory2 getViewModelFactory();
    EventReporter getEventReporter();
    UrlChecker getUrlChecker();
}
