/*
 * Builds two colour schemes, a shape set and two static composition locals once at class
 * initialisation, and Theme then picks a scheme on each call and wraps its content. Theme follows
 * the Compose restart protocol: it opens a restart group, folds the changed bits into dirty to
 * decide whether the body can be skipped, resolves defaults between startDefaults and endDefaults,
 * and provides a DarkModeState and a WhiteLabelState through the two locals. It finally registers
 * ThemeContentLambda, so that a restart re-enters Theme with the same arguments.
 */
package com.yandex.passport.common.ui.compose.theme;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import lambdas.CompositionDefaultLambda;

public abstract class PassportTheme {
    /**
     * Both schemes are built once, so every Theme call with the same isDark shares one ColorScheme
     * instance.
     */
    public static final ColorScheme lightColors;
    public static final ColorScheme darkColors;
    public static final Shapes shapes;
    /**
     * Theme binds this local to a DarkModeState and typographyLarge to a WhiteLabelState, whatever
     * the names suggest; both are static locals, so providing a new value recomposes everything
     * under the provider rather than only the readers.
     */
    public static final ProvidableCompositionLocal typographyDefault;
    public static final ProvidableCompositionLocal typographyLarge;

    static {
        // Every slot is copied to a local first except 33, 34 and 35, which the light call reads
        // straight from the colour class; the values are the same either way.
        long passportColor01 = PassportColors.passportColor01;
        long passportColor02 = PassportColors.passportColor02;
        long passportColor03 = PassportColors.passportColor03;
        long passportColor04 = PassportColors.passportColor04;
        long passportColor05 = PassportColors.passportColor05;
        long passportColor06 = PassportColors.passportColor06;
        long passportColor07 = PassportColors.passportColor07;
        long passportColor08 = PassportColors.passportColor08;
        long passportColor09 = PassportColors.passportColor09;
        long passportColor10 = PassportColors.passportColor10;
        long passportColor11 = PassportColors.passportColor11;
        long passportColor12 = PassportColors.passportColor12;
        long passportColor13 = PassportColors.passportColor13;
        long passportColor14 = PassportColors.passportColor14;
        long passportColor15 = PassportColors.passportColor15;
        long passportColor16 = PassportColors.passportColor16;
        long passportColor17 = PassportColors.passportColor17;
        long passportColor18 = PassportColors.passportColor18;
        long passportColor19 = PassportColors.passportColor19;
        long passportColor20 = PassportColors.passportColor20;
        long passportColor21 = PassportColors.passportColor21;
        long passportColor22 = PassportColors.passportColor22;
        long passportColor23 = PassportColors.passportColor23;
        long passportColor24 = PassportColors.passportColor24;
        long passportColor25 = PassportColors.passportColor25;
        long passportColor26 = PassportColors.passportColor26;
        long passportColor27 = PassportColors.passportColor27;
        long passportColor28 = PassportColors.passportColor28;
        long passportColor29 = PassportColors.passportColor29;
        long passportColor30 = PassportColors.passportColor30;
        long passportColor31 = PassportColors.passportColor31;
        long passportColor32 = PassportColors.passportColor32;
        long passportColor36 = PassportColors.passportColor36;
        long passportColor37 = PassportColors.passportColor37;
        long passportColor38 = PassportColors.passportColor38;
        long passportColor39 = PassportColors.passportColor39;
        long passportColor40 = PassportColors.passportColor40;
        long passportColor41 = PassportColors.passportColor41;
        long passportColor42 = PassportColors.passportColor42;
        long passportColor43 = PassportColors.passportColor43;
        long passportColor44 = PassportColors.passportColor44;
        long passportColor45 = PassportColors.passportColor45;
        long passportColor46 = PassportColors.passportColor46;
        long passportColor47 = PassportColors.passportColor47;
        long passportColor48 = PassportColors.passportColor48;
        long passportColor49 = PassportColors.passportColor49;
        long passportColor50 = PassportColors.passportColor50;
        long passportColor51 = PassportColors.passportColor51;
        long passportColor52 = PassportColors.passportColor52;
        long passportColor53 = PassportColors.passportColor53;
        long passportColor54 = PassportColors.passportColor54;
        long passportColor55 = PassportColors.passportColor55;
        long passportColor56 = PassportColors.passportColor56;
        long passportColor57 = PassportColors.passportColor57;
        long passportColor58 = PassportColors.passportColor58;
        long passportColor59 = PassportColors.passportColor59;
        long passportColor60 = PassportColors.passportColor60;
        long passportColor61 = PassportColors.passportColor61;
        long passportColor62 = PassportColors.passportColor62;
        long passportColor63 = PassportColors.passportColor63;
        long passportColor64 = PassportColors.passportColor64;
        long passportColor65 = PassportColors.passportColor65;
        long passportColor66 = PassportColors.passportColor66;
        long passportColor67 = PassportColors.passportColor67;
        long passportColor68 = PassportColors.passportColor68;
        long passportColor69 = PassportColors.passportColor69;
        long passportColor70 = PassportColors.passportColor70;
        lightColors = PassportColorSchemes.light(passportColor01, passportColor02, passportColor03, passportColor04, passportColor28, passportColor05, passportColor06, passportColor07, passportColor08, passportColor09, passportColor10, passportColor11, passportColor12, passportColor17, passportColor18, passportColor19, passportColor20, passportColor21, passportColor22, passportColor26, passportColor27, passportColor13, passportColor14, passportColor15, passportColor16, passportColor23, passportColor24, passportColor25, passportColor30,
                PassportColors.passportColor33, PassportColors.passportColor34, PassportColors.passportColor35, passportColor32, passportColor31, passportColor29);
        darkColors = PassportColorSchemes.dark(passportColor36, passportColor37, passportColor38, passportColor39, passportColor63, passportColor40, passportColor41, passportColor42, passportColor43, passportColor44, passportColor45, passportColor46, passportColor47, passportColor52, passportColor53, passportColor54, passportColor55, passportColor56, passportColor57, passportColor36, passportColor61, passportColor62, passportColor48,
                passportColor49, passportColor50, passportColor51, passportColor58, passportColor59, passportColor60, passportColor65, passportColor64, passportColor68, passportColor69, passportColor70, passportColor67, passportColor66);
        // The five numbers go to the shapes builder as given; nothing here converts or checks
        // them.
        shapes = PassportColorSchemes.shapes(4, 8, 20, 24, 32);
        // When no provider is in scope, reads of the local fall back to the value from this
        // lambda, built with 19 (20 for typographyLarge).
        CompositionDefaultLambda typographyDefaultLambda = new CompositionDefaultLambda(19);
        typographyDefault = CompositionLocalKt.staticCompositionLocalOf(typographyDefaultLambda);
        CompositionDefaultLambda typographyLargeLambda = new CompositionDefaultLambda(20);
        typographyLarge = CompositionLocalKt.staticCompositionLocalOf(typographyLargeLambda);
    }

    /**
     * changed packs two bits per parameter after a leading force bit: 6 masks isDark, 0x30
     * isWhiteLabel and 0x180 content, where 2, 16 or 128 in a slot means unchanged and 4, 32 or
     * 256 means changed.
     */
    public static final void Theme(boolean isDark, boolean isWhiteLabel, ComposableLambda content, Composer composer, int changed, int defaultFlags) {
        // Each path through the method reaches the endRestartGroup call below, which must pair
        // with this one.
        composer = composer.startRestartGroup(-1853475067);
        int dirty;
        // When the caller left the isDark slot empty, it is filled here: a defaulted isDark
        // records 2, meaning unchanged, without asking the composer, since it will be recomputed;
        // otherwise composer.changed decides between 4 and 2. Example: changed 0, defaultFlags 0
        // and a new isDark value give dirty 4.
        if ((changed & 6) == 0) {
            dirty = ((defaultFlags & 1) == 0 && composer.changed(isDark) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultsMask = defaultFlags & 2;
        // A defaulted isWhiteLabel fills its slot with 0x30, both bits set; a passed one gets 32
        // if the composer saw a new value and 16 if not.
        if (defaultsMask != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(isWhiteLabel) ? 32 : 16;
        }
        // 0x93 keeps bit 0 and the low bit of each slot. Equality with 146 (0x92) means bit 0 is
        // clear and every slot has its low bit set, for example 2, or the 0x30 of a defaulted
        // isWhiteLabel. The body is skipped only when composer.getSkipping() also agrees.
        if ((((changed & 0x180) == 0 ? dirty | (composer.changed(content) ? 256 : 128) : dirty) & 0x93) == 146 && composer.getSkipping()) {
            // Worked case: nothing changed gives 2 | 16 | 128 = 146 and a skip; a changed isDark
            // turns the 2 into 4, the masked value becomes 144 and the body runs. The content bit
            // is folded in only for this test and is never stored in dirty.
            composer.skipToGroupEnd();
        } else {
            // startDefaults and endDefaults bracket the default resolution and stay paired on both
            // inner branches.
            composer.startDefaults();
            // On a forced re-run where composer.getDefaultsInvalid() is false, defaults are not recomputed and the
            // incoming values are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // Bit 0 of defaultFlags: compute isDark; bit 1: isWhiteLabel defaults to false.
                if ((defaultFlags & 1) != 0) {
                    // Reads the system dark setting through the composer, so a change in that
                    // setting can recompose this call.
                    isDark = DarkThemeKt.isSystemInDarkTheme(composer, 0);
                }
                if (defaultsMask != 0) {
                    isWhiteLabel = false;
                }
            }
            composer.endDefaults();
            ColorScheme colors = !isDark ? lightColors : darkColors;
            ProvidedValue[] providers = new ProvidedValue[2];
            // A fresh holder is made on every body run, but since equality goes by the flag alone,
            // an unchanged isDark yields an equal value.
            DarkModeState darkMode = new DarkModeState(isDark);
            providers[0] = typographyDefault.provides(darkMode);
            WhiteLabelState whiteLabel = new WhiteLabelState(isWhiteLabel);
            providers[1] = typographyLarge.provides(whiteLabel);
            // Content runs inside Material's theme with the chosen palette, after both values are
            // provided.
            CompositionLocalKt.CompositionLocalProvider(providers, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-973313467, true, new ActivityEvent(colors, 0, content), composer, 54), composer, 56);
        }
        // Null when nothing read in this group can invalidate it; otherwise the scope gets a
        // callback that re-calls Theme. That callback receives isDark and isWhiteLabel after
        // defaulting, and because it adds bit 0 to changed, the rerun keeps those values unless
        // composer.getDefaultsInvalid() is true.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ThemeContentLambda(isDark, isWhiteLabel, content, changed, defaultFlags));
        }
    }
}
