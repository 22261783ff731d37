/*
 * Read-only access point for the chooser screen's settings and dependencies, from its branding and
 * language to the factory that builds its view model.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import com.yandex.passport.api.Branding;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.common.ui.progress.ProgressProperties;

public interface ChooserComponent {
    Branding getBranding();

    ProgressProperties getProgressProperties();

    UiLanguageProvider getUiLanguageProvider();

    ChooserViewModelFactory getViewModelFactory();

    boolean isWhiteLabel();
}
