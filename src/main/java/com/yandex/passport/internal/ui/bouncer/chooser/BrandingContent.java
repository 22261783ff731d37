package com.yandex.passport.internal.ui.bouncer.chooser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.yandex.passport.api.Branding;

import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shared lambda for three composables. $branding and $currentLocale hold a Branding and Locale,
 * two Strings, or a modal config and a composable lambda, depending on the class id.
 */
public final class BrandingContent implements Function2 {
    public final int $$changed;
    // Selects which composable this lambda invokes.
    public final int $r8$classId;
    public final Object $branding;
    public final Object $currentLocale;
    public final Function0 $onCloseClick;
    public final Modifier $r;
    public final boolean $visible;

    public BrandingContent(Function0 function0, boolean z, Branding branding, Locale locale, Modifier modifier3, int i) {
        this.$r8$classId = 0;
        this.$onCloseClick = function0;
        this.$visible = z;
        this.$branding = branding;
        this.$currentLocale = locale;
        this.$r = modifier3;
        this.$$changed = i;
    }

    public BrandingContent(boolean z, String str, String str2, Function0 function0, Modifier modifier3, int i) {
        this.$r8$classId = 1;
        this.$visible = z;
        this.$branding = str;
        this.$currentLocale = str2;
        this.$onCloseClick = function0;
        this.$r = modifier3;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        boolean z = this.$visible;
        Modifier modifier3 = this.$r;
        Object obj3 = this.$branding;
        Object obj4 = this.$currentLocale;
        Object obj5 = (Integer) obj2;
        switch (i) {
            case 0:
                obj5.getClass();
                ChooserScreenKt.BrandingBlock(this.$onCloseClick, z, (Branding) obj3, (Locale) obj4, modifier3, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            case 1:
                obj5.getClass();
                R8.e_2.f(z, (String) obj3, (String) obj4, this.$onCloseClick, modifier3, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Class id 2 (j.a_2.e, over R8's material L.b_2, which no caller shows) stands in
            // BrandingContentUncreated.java.
            default:
                throw new IllegalArgumentException("class id " + i);
        }
    }
}
