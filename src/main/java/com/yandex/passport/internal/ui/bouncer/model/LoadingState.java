/*
 * BouncerViewState carrying two flags, canCancel and showBackground, with value equality over
 * both. LoadingStateMapper builds it and sets showBackground only when the display mode is
 * fullscreen.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import text.HashUtils;

public final class LoadingState implements BouncerViewState {
    public final boolean canCancel;
    public final boolean showBackground;

    public LoadingState(boolean canCancel, boolean showBackground) {
        this.canCancel = canCancel;
        this.showBackground = showBackground;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) obj;
        return this.canCancel == loadingState.canCancel && this.showBackground == loadingState.showBackground;
    }

    public final int hashCode() {
        // Combines the flags as canCancel's hash times 31 plus showBackground's hash. With both
        // flags true this gives 1231*31+1231 = 39392.
        return Boolean.hashCode(this.showBackground) + (Boolean.hashCode(this.canCancel) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Loading(canCancel=");
        sb.append(this.canCancel);
        sb.append(", showBackground=");
        return HashUtils.appendAndBuild(sb, this.showBackground, ')');
    }
}
