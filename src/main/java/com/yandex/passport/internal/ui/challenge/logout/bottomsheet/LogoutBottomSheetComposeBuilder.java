/*
 * Builder for the logout sheet: setProperties takes a BSContentState and returns the builder for
 * chaining, then build yields the dependencies.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import com.yandex.passport.internal.ui.challenge.logout.BSContentState;

public interface LogoutBottomSheetComposeBuilder {
    LogoutBottomSheetComposeBuilder setProperties(BSContentState properties);

    LogoutBottomSheetDependencies build();
}
