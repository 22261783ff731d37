package com.yandex.passport.common.ui.compose.theme;

import kotlin.jvm.functions.Function2;

import O.p_2;

import kotlin.Unit;

/**
 * Restart lambda that PassportTheme.Theme stores on its recompose scope. It replays Theme with the
 * captured arguments.
 */
public final class ThemeContentLambda implements Function2 {
    public final boolean isDark;
    public final boolean isWhiteLabel;
    public final W.a_2 content;
    public final int changed;
    public final int defaultFlags;

    public ThemeContentLambda(boolean isDark, boolean isWhiteLabel, W.a_2 content, int changed, int defaultFlags) {
        this.isDark = isDark;
        this.isWhiteLabel = isWhiteLabel;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        p_2 composer = (p_2) o;
        ((Integer) o1).getClass();
        // Same bit-0 adjustment as ComposableDispatch. defaultFlags is passed back unchanged, so
        // the same parameters still count as defaulted.
        int changedBits = O.d_2.T(changed | 1);
        W.a_2 content = this.content;
        int defaultFlags = this.defaultFlags;
        PassportTheme.Theme(isDark, this.isWhiteLabel, content, composer, changedBits, defaultFlags);
        return Unit.INSTANCE;
    }
}
