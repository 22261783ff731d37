/*
 * Dependency component for the web card screen that exposes its progress look, a screen component
 * builder, the view model factory and the white-label flag.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.common.ui.progress.ProgressProperties;
import com.yandex.passport.internal.ui.sloth.screen.SlothScreenComponentBuilder;

public interface WebCardComponent {
    ProgressProperties getProgressProperties();

    SlothScreenComponentBuilder getSlothScreenComponentBuilder();

    WebCardViewModelFactory getViewModelFactory();

    boolean isWhiteLabel();
}
