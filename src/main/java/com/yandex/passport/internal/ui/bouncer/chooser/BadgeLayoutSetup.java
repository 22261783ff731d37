/*
 * Re-invokes one of three composables with arguments captured at construction, chosen by
 * $r8$classId: 0 renders the master chooser content, 1 the logout text button, and any other id
 * the error screen. Each invoke takes a Composer and an Integer, uses the Integer only to check it
 * is not null, and passes the stored change mask with its lowest bit set.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutTextButtonKt;
import com.yandex.passport.internal.ui.common.screen.ErrorScreenState;
import com.yandex.passport.internal.ui.common.screen.ErrorScreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BadgeLayoutSetup implements Function2 {
    public final int $$changed;
    // Selects which composable this lambda invokes.
    public final int $r8$classId;
    public final Object $title;
    public final kotlin.Function $titleClickListener;
    public final Object $url;

    /**
     * The caller supplies the class id. Id 0 expects a List and a Function1, and id 1 a String and
     * a Function0. In both, the Modifier is stored in $title.
     */
    public BadgeLayoutSetup(Object obj, kotlin.Function function, Modifier modifier, int i, int i2) {
        this.$r8$classId = i2;
        this.$url = obj;
        this.$titleClickListener = function;
        this.$title = modifier;
        this.$$changed = i;
    }

    /**
     * Fixes class id 2, which the switch reaches through default. Here $title holds the Function0
     * and $titleClickListener the Function1, the reverse of the Modifier layout above.
     */
    public BadgeLayoutSetup(ErrorScreenState errorScreenState, Function0 function0, Function1 unaryFunction, int i) {
        this.$r8$classId = 2;
        this.$url = errorScreenState;
        this.$title = function0;
        this.$titleClickListener = unaryFunction;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        Object obj3 = this.$url;
        Integer obj4 = (Integer) obj2;
        switch (i) {
            case 0:
                // The Integer is only dereferenced, so a null argument throws before anything
                // renders.
                obj4.getClass();
                ChooserScreen.MasterChooserContent((List) obj3, (Function1) this.$titleClickListener, (Modifier) this.$title, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                obj4.getClass();
                LogoutTextButtonKt.LogoutTextButton((String) obj3, (Function0) this.$titleClickListener, (Modifier) this.$title, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                obj4.intValue();
                ErrorScreens.ErrorScreen((ErrorScreenState) obj3, (Function0) this.$title, (Function1) this.$titleClickListener, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
