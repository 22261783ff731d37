/*
 * Chained builder whose setters each take one input (logout behaviour, progress properties, UI
 * style, Uid) and return the builder; build produces the LogoutDependencies2 set.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.ui.UiStyle;
import com.yandex.passport.common.ui.progress.ProgressProperties;

public interface LogoutBuilder {
    LogoutDependencies2 build();

    LogoutBuilder setLogoutBehaviour(LogoutBehaviour logoutBehaviour);

    LogoutBuilder setProgressProperties(ProgressProperties progressProperties);

    LogoutBuilder setTheme(UiStyle uiStyle);

    LogoutBuilder setUid(Uid uid);
}
