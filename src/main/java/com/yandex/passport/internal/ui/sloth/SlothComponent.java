/*
 * Sloth dependency set that also gives a view-model factory, a white-label flag and a reporter.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.internal.report.reporters.CustomEventReporter;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;

public interface SlothComponent extends SlothDependencies {
    SlothSessionViewModelFactory getViewModelFactory();

    boolean isWhiteLabel();

    CustomEventReporter getWebAmReporter();
}
