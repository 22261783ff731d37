package com.yandex.passport.internal.ui.bouncer.chooser;

/**
 * Field names do not match their contents: $currentLocale holds the one-argument callback and
 * $currentRoute holds the component.
 */
public final class ChooserRenderLambda implements Fb.n_2 {
    public final int $$changed;
    public final int $r8$classId;
    public final Fb.k $currentLocale;
    public final ChooserComponent $currentRoute;
    public final Fb.a_2 $onBack;
    public final String $onPrimary$delegate;
    public final int $subTitle$delegate;

    public ChooserRenderLambda(ChooserComponent chooserComponent, Fb.a_2 function0, Fb.k unaryFunction, String str, int i, int i2, int i3) {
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
        Fb.a_2 function0 = this.$onBack;
        Fb.k unaryFunction = this.$currentLocale;
        String str = this.$onPrimary$delegate;
        int i2 = this.$$changed;
        int i3 = this.$subTitle$delegate;
        O.p_2 composer = (O.p_2) obj;
        Integer obj3 = (Integer) obj2;
        switch (i) {
            case 0:
                obj3.intValue();
                r8.e_2.a(chooserComponent, function0, unaryFunction, str, composer, O.d_2.T(i2 | 1), i3);
                return rb.B_2.a;
            case 1:
                obj3.intValue();
                r8.e_2.a(chooserComponent, function0, unaryFunction, str, composer, O.d_2.T(i2 | 1), i3);
                return rb.B_2.a;
            case 2:
                obj3.intValue();
                r8.e_2.a(chooserComponent, function0, unaryFunction, str, composer, O.d_2.T(i2 | 1), i3);
                return rb.B_2.a;
            default:
                obj3.intValue();
                r8.e_2.a(chooserComponent, function0, unaryFunction, str, composer, O.d_2.T(i2 | 1), i3);
                return rb.B_2.a;
        }
    }
}
