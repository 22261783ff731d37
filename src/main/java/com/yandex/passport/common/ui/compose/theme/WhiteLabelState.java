/*
 * Value holder for the white-label flag that Theme provides through typographyLarge, defaulting it
 * to false when bit 1 of defaultFlags is set; equals and hashCode look only at isWhiteLabel, so
 * equal flags give equal instances.
 */
package com.yandex.passport.common.ui.compose.theme;

import util.HashUtils;

public final class WhiteLabelState {
    public final boolean isWhiteLabel;

    public WhiteLabelState(boolean isWhiteLabel) {
        this.isWhiteLabel = isWhiteLabel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WhiteLabelState)) {
            return false;
        }
        WhiteLabelState other = (WhiteLabelState) o;
        return isWhiteLabel == other.isWhiteLabel;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isWhiteLabel);
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndBuild(new StringBuilder("WhileLabel(isWhiteLabel="), isWhiteLabel, ')');
    }
}
