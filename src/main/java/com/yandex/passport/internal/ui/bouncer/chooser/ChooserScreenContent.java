/*
 * Re-invokes one of three composables from captured arguments. Class id 0 renders the master
 * chooser from a component, an account list and two callbacks, and 1 renders the logout bottom
 * sheet. Class id 2 passes a callback, a Modifier, a sheet state and a composable lambda to the
 * call below. The four Object fields hold different types per case, so each case casts them back
 * in its own order. The Integer is read only for its null check, and the change mask goes over
 * with its lowest bit set.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetKt2Kt;
import com.yandex.passport.internal.report.reporters.LogoutBottomsheetReporter;
import com.yandex.passport.internal.report.reporters.ReporterTag;
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetParameters;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChooserScreenContent implements Function2 {
    public final int $$changed;
    public final Object $onAccountClick;
    // Selects which composable this lambda invokes.
    public final int $r8$classId;
    public final Object $title;
    public final Object $type;
    public final Object $url;

    /**
     * Class id 0. $onAccountClick holds the Function0 and $title the Function1.
     */
    public ChooserScreenContent(ChooserComponent chooserComponent, List list, Function0 function0, Function1 unaryFunction, int i) {
        this.$r8$classId = 0;
        this.$type = chooserComponent;
        this.$url = list;
        this.$onAccountClick = function0;
        this.$title = unaryFunction;
        this.$$changed = i;
    }

    /**
     * Class id 1. The ReporterTag is stored in $url, but case 1 casts it to
     * LogoutBottomsheetReporter, so the value passed here must be of that type. Here
     * $onAccountClick holds the Modifier.
     */
    public ChooserScreenContent(LogoutBottomSheetParameters logoutBottomSheetParameters, ReporterTag reporterTag, Function1 unaryFunction, Modifier modifier3, int i) {
        this.$r8$classId = 1;
        this.$type = logoutBottomSheetParameters;
        this.$url = reporterTag;
        this.$title = unaryFunction;
        this.$onAccountClick = modifier3;
        this.$$changed = i;
    }

    /**
     * Class id 2. The Modifier goes in $type and the sheet state in $url.
     */
    public ChooserScreenContent(Function0 function0, Modifier modifier3, SheetState modalState, ComposableLambda composableLambda, int i) {
        this.$r8$classId = 2;
        this.$onAccountClick = function0;
        this.$type = modifier3;
        this.$url = modalState;
        this.$title = composableLambda;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        // Ids other than 0 and 1 fall to default; the constructors only set 0, 1 or 2.
        switch (i) {
            case 0:
                ((Integer) obj2).intValue();
                ChooserScreenKt.MasterChooser((ChooserComponent) this.$type, (List) this.$url, (Function0) this.$onAccountClick, (Function1) this.$title, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                LogoutBottomSheetKt2Kt.LogoutBottomSheet((LogoutBottomSheetParameters) this.$type, (LogoutBottomsheetReporter) this.$url, (Function1) this.$title, (Modifier) this.$onAccountClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                a.a_2.b((Function0) this.$onAccountClick, (Modifier) this.$type, (SheetState) this.$url, (ComposableLambda) this.$title, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
