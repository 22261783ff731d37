/*
 * Value-style BouncerState holding one flag, hideCloseButton. equals and hashCode depend only on
 * that flag, so two instances built with the same boolean are equal and hash alike.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import text.HashUtils;

public final class CheckConnection implements BouncerState {

    public final boolean hideCloseButton;

    public CheckConnection(boolean hideCloseButton) {
        this.hideCloseButton = hideCloseButton;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckConnection)) {
            return false;
        }
        return this.hideCloseButton == ((CheckConnection) obj).hideCloseButton;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.hideCloseButton);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CheckConnection(hideCLoseButton=");
        return HashUtils.appendAndBuild(sb, this.hideCloseButton, ')');
    }
}
