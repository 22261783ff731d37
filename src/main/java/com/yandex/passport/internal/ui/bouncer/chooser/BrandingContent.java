/*
 * Re-invokes one of three composables with captured arguments. Class id 0 draws the branding
 * block, and ids 1 and 2 pass their fields to the calls below in the order each expects. All three
 * cases share the Modifier, the boolean and the click callback. Each invoke uses the Integer only
 * to check it is not null and passes the stored change mask with its lowest bit set.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.yandex.passport.api.Branding;

import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shared lambda for three composables. $branding and $currentLocale hold a Branding and Locale,
 * two Strings, or a button's colours and a composable lambda, depending on the class id.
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

    /**
     * Class id 0. The Branding goes to $branding and the Locale to $currentLocale, and case 0
     * casts them back in that order. That call also receives a trailing 0.
     */
    public BrandingContent(Function0 function0, boolean z, Branding branding, Locale locale, Modifier modifier3, int i) {
        this.$r8$classId = 0;
        this.$onCloseClick = function0;
        this.$visible = z;
        this.$branding = branding;
        this.$currentLocale = locale;
        this.$r = modifier3;
        this.$$changed = i;
    }

    /**
     * Class id 1. The two Strings land in $branding and $currentLocale in argument order, and case
     * 1 passes them on in that same order.
     */
    public BrandingContent(boolean z, String str, String str2, Function0 function0, Modifier modifier3, int i) {
        this.$r8$classId = 1;
        this.$visible = z;
        this.$branding = str;
        this.$currentLocale = str2;
        this.$onCloseClick = function0;
        this.$r = modifier3;
        this.$$changed = i;
    }

    /**
     * This constructor sets class id 2 even though it is declared third. The string-taking
     * constructor above sets 1.
     */
    public BrandingContent(Function0 function0, Modifier modifier3, boolean z, ButtonColors modalConfig, ComposableLambda composableLambda, int i) {
        // The button colours go to $branding and the composable lambda to $currentLocale, so case
        // 2 casts them back in that order.
        this.$r8$classId = 2;
        this.$onCloseClick = function0;
        this.$r = modifier3;
        this.$visible = z;
        this.$branding = modalConfig;
        this.$currentLocale = composableLambda;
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
            case 2:
                obj5.getClass();
                // The stored lambda is cast to Function3 for this call. If it did not implement
                // that interface, the cast would throw ClassCastException.
                j.a_2.e(this.$onCloseClick, modifier3, z, (ButtonColors) obj3, (kotlin.jvm.functions.Function3) (ComposableLambda) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                // The constructors only ever set 0, 1 or 2, so this branch is reached only if that
                // changes. It throws with the offending id in the message.
                throw new IllegalArgumentException("class id " + i);
        }
    }
}
