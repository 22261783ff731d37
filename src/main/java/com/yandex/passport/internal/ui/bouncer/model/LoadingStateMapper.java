/*
 * Turns a BouncerState2 into a LoadingState, passing canCancel through and deriving showBackground
 * from the display mode in the login properties.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.api.DisplayMode;

import com.yandex.passport.internal.properties.AuthProperties;

import com.yandex.passport.internal.properties.LoginProperties;

import com.yandex.passport.internal.properties.UiProperties;

public final class LoadingStateMapper {
    public static LoadingState toLoadingState(BouncerState2 state, boolean canCancel) {
        DisplayMode displayMode;
        AuthProperties authProperties;
        UiProperties uiProperties;
        LoginProperties loginProperties = state.loginProperties;
        // Any null link among loginProperties, authProperties or uiProperties leaves displayMode
        // null. A null compares unequal to FULLSCREEN, so the result has showBackground false
        // instead of throwing NullPointerException.
        if (loginProperties == null || (authProperties = loginProperties.authProperties) == null || (uiProperties = authProperties.uiProperties) == null) {
            displayMode = null;
        } else {
            displayMode = uiProperties.displayMode;
        }
        return new LoadingState(canCancel, displayMode == DisplayMode.FULLSCREEN);
    }
}
