// Class id 2 of com.yandex.passport.internal.ui.bouncer.chooser.BrandingContent: the restart of
// j.a_2.e, whose R8 material argument L.b_2 no caller shows (so neither the class nor the composable
// is written). R8 merged it; this stays out of the build (README, "Files out of the build").
package com.yandex.passport.internal.ui.bouncer.chooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BrandingContentUncreated implements Function2 {
    public final int $$changed;
    public final int $r8$classId;
    public final Object $branding;
    public final Object $currentLocale;
    public final Function0 $onCloseClick;
    public final a0.l_2 $r;
    public final boolean $visible;

    /**
     * This constructor sets class id 2 even though it is declared second. The string-taking
     * constructor below sets 1.
     */
    public BrandingContentUncreated(Function0 function0, a0.l_2 modifier3, boolean z, L.b_2 modalConfig, W.a_2 composableLambda, int i) {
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
        O.p_2 composer = (O.p_2) obj;
        boolean z = this.$visible;
        a0.l_2 modifier3 = this.$r;
        Object obj3 = this.$branding;
        Object obj4 = this.$currentLocale;
        Object obj5 = (Integer) obj2;
        switch (i) {
            default:
                obj5.getClass();
                j.a_2.e(this.$onCloseClick, modifier3, z, (L.b_2) obj3, (W.a_2) obj4, composer, O.d_2.T(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
