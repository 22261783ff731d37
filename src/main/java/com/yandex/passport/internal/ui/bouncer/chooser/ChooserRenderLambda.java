/*
 * Re-invokes one composable call with the component, the back callback, a Function1, a String and
 * two ints captured at construction. Every class id, 0 through 3 and any other, leads to the same
 * call, so $r8$classId does not change what is drawn. The Integer argument is read only for its
 * null check, and the stored change mask is passed on with its lowest bit set.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChooserRenderLambda implements Function2 {
    public final int $$changed;
    public final int $r8$classId;
    public final Function1 $currentLocale;
    public final ChooserComponent $currentRoute;
    public final Function0 $onBack;
    public final String $onPrimary$delegate;
    public final int $subTitle$delegate;

    /**
     * Argument order differs from field order. The first int becomes $$changed, the second becomes
     * $subTitle$delegate (passed as the call's last argument), and the third becomes the class id.
     */
    public ChooserRenderLambda(ChooserComponent chooserComponent, Function0 function0, Function1 unaryFunction, String str, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.$currentRoute = chooserComponent;
        this.$onBack = function0;
        this.$currentLocale = unaryFunction;
        this.$onPrimary$delegate = str;
        this.$$changed = i;
        this.$subTitle$delegate = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        ChooserComponent chooserComponent = this.$currentRoute;
        Function0 function0 = this.$onBack;
        Function1 unaryFunction = this.$currentLocale;
        String str = this.$onPrimary$delegate;
        int i2 = this.$$changed;
        int i3 = this.$subTitle$delegate;
        Composer composer = (Composer) obj;
        Integer obj3 = (Integer) obj2;
        switch (i) {
            case 0:
                obj3.intValue();
                // For example, with $$changed 4 the mask is built from 4 | 1 = 5 before being
                // passed.
                r8.e_2.a(chooserComponent, function0, unaryFunction, str, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return Unit.INSTANCE;
            case 1:
                obj3.intValue();
                r8.e_2.a(chooserComponent, function0, unaryFunction, str, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return Unit.INSTANCE;
            case 2:
                obj3.intValue();
                r8.e_2.a(chooserComponent, function0, unaryFunction, str, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return Unit.INSTANCE;
            default:
                obj3.intValue();
                r8.e_2.a(chooserComponent, function0, unaryFunction, str, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return Unit.INSTANCE;
        }
    }
}
