/*
 * Replays one of two logout sheet composables with the arguments captured at construction, when
 * called with a Composer and an int. The first constructor stores the
 * LogoutBottomSheetDependencies as target and takes its id from the caller. The second stores a
 * String as target and fixes the id at 2. In invoke, ids 0 and 1 call LogoutBottomSheetContent and
 * any other id calls LogoutDefaultSheet. Each branch passes the stored changed mask, with its
 * lowest bit set and run through updateChangedFlags, instead of the int it receives.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import screens.LogoutBottomSheetContentKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LogoutBottomSheetComposable implements Function2 {
    /**
     * Chooses the branch in invoke: 0 and 1 lead to identical calls, and any other value selects
     * LogoutDefaultSheet.
     */
    public final int id;
    /**
     * Holds dependencies or a String, depending on the constructor. invoke casts it according to
     * id, so the id must match the constructor that filled it.
     */
    public final Object target;
    public final boolean flag;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Change mask of the original call. It is forwarded on each replay instead of the int argument
     * of invoke.
     */
    public final int changed;

    public LogoutBottomSheetComposable(LogoutBottomSheetDependencies logoutBottomSheetDependencies, boolean flag, Function1 firstCallback, Function1 secondCallback, Function0 firstAction, Function0 secondAction, int changed, int id) {
        this.id = id;
        this.target = logoutBottomSheetDependencies;
        this.flag = flag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    /**
     * Fixing id at 2 sends every invoke on this instance to the default branch, which reads target
     * as a String.
     */
    public LogoutBottomSheetComposable(boolean flag, String str, Function1 firstCallback, Function1 secondCallback, Function0 firstAction, Function0 secondAction, int changed) {
        this.id = 2;
        this.flag = flag;
        this.target = str;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 sets the lowest bit of the stored mask before normalising; for example,
                // a stored 6 becomes 7 and then goes through updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LogoutBottomSheetContentKt.LogoutBottomSheetContent((LogoutBottomSheetDependencies) this.target, this.flag, this.firstCallback, this.secondCallback, this.firstAction, this.secondAction, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LogoutBottomSheetContentKt.LogoutBottomSheetContent((LogoutBottomSheetDependencies) this.target, this.flag, this.firstCallback, this.secondCallback, this.firstAction, this.secondAction, composer2, changedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Argument order differs from the other branches: the flag comes before the String
                // target.
                LogoutBottomSheetContentKt.LogoutDefaultSheet(this.flag, (String) this.target, this.firstCallback, this.secondCallback, this.firstAction, this.secondAction, composer3, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
