/*
 * Dependency interface giving the web card layout delegate, its view model factory and two
 * reporters, one for web AM events and one for the web card.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.internal.report.reporters.DataReporter;
import com.yandex.passport.internal.report.reporters.CustomEventReporter;

public interface WebCardDependencies2 {
    WebCardLayoutDelegate getUi();

    WebCardViewModelFactory getViewModelFactory();

    CustomEventReporter getWebAmReporter();

    DataReporter getWebCardReporter();
}
