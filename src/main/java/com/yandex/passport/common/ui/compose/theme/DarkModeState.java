/*
 * Value holder for the dark-mode flag that Theme provides through typographyDefault; equals and
 * hashCode look only at isDark, so two instances built with the same flag compare equal and hash
 * alike.
 */
package com.yandex.passport.common.ui.compose.theme;

import util.HashUtils;

public final class DarkModeState {
    public final boolean isDark;

    public DarkModeState(boolean isDark) {
        this.isDark = isDark;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DarkModeState)) {
            return false;
        }
        DarkModeState other = (DarkModeState) o;
        return isDark == other.isDark;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isDark);
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndBuild(new StringBuilder("DarkMode(isDark="), isDark, ')');
    }
}
