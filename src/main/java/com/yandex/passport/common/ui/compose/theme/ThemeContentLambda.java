/*
 * Restart callback that Theme hands to its scope: invoke re-calls Theme with the stored arguments
 * and the composer it is given, passing changed with bit 0 added through updateChangedFlags, so
 * Theme treats the call as forced and cannot skip it.
 */
package com.yandex.passport.common.ui.compose.theme;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

public final class ThemeContentLambda implements Function2 {
    public final boolean isDark;
    public final boolean isWhiteLabel;
    public final ComposableLambda content;
    public final int changed;
    public final int defaultFlags;

    public ThemeContentLambda(boolean isDark, boolean isWhiteLabel, ComposableLambda content, int changed, int defaultFlags) {
        this.isDark = isDark;
        this.isWhiteLabel = isWhiteLabel;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The Integer argument above is only null-checked; the new changed value is derived from
        // the stored one alone.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ComposableLambda content = this.content;
        int defaultFlags = this.defaultFlags;
        PassportTheme.Theme(isDark, this.isWhiteLabel, content, composer, changedBits, defaultFlags);
        return Unit.INSTANCE;
    }
}
