/*
 * Re-invokes one of two composables with captured arguments. Class id 0 draws the title or logo
 * from a visibility flag, a Branding and a Locale. Any other id passes a String, a callback, a
 * Modifier and the flag to the call below. The Integer argument is read only for its null check,
 * and the change mask goes over with its lowest bit set.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import com.yandex.passport.api.Branding;

import java.util.Locale;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleOrLogoContent implements Function2 {
    public final int $$changed;
    // Selects which composable this lambda invokes.
    public final int $r8$classId;
    public final Object $onCloseClick;
    public final Modifier $r;
    public final Object $title;
    public final boolean $visible;

    /**
     * Class id 0. The Branding is stored in $title and the Locale in $onCloseClick, and case 0
     * casts them back in that order.
     */
    public TitleOrLogoContent(boolean z, Branding branding, Locale locale, Modifier modifier3, int i) {
        this.$r8$classId = 0;
        this.$visible = z;
        this.$title = branding;
        this.$onCloseClick = locale;
        this.$r = modifier3;
        this.$$changed = i;
    }

    /**
     * Class id 1. Here $title holds the String and $onCloseClick the actual callback.
     */
    public TitleOrLogoContent(String str, Function0 function0, Modifier modifier3, boolean z, int i) {
        this.$r8$classId = 1;
        this.$title = str;
        this.$onCloseClick = function0;
        this.$r = modifier3;
        this.$visible = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        boolean z = this.$visible;
        Object obj3 = this.$title;
        Object obj4 = this.$onCloseClick;
        Modifier modifier3 = this.$r;
        Object obj5 = (Integer) obj2;
        switch (i) {
            case 0:
                obj5.getClass();
                ChooserScreenKt.TitleOrLogo(z, (Branding) obj3, (Locale) obj4, modifier3, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                obj5.getClass();
                j.a_2.g((String) obj3, (Function0) obj4, modifier3, z, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
