/*
 * Two-argument function that redraws the set-current-account screen from captured values. When
 * invoked with a Composer and an ignored integer, it passes the stored properties, the three
 * stored actions and recomputed change flags to SetCurrentScreen, then returns Unit. Both kind
 * branches run identical code, so kind does not affect the result.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import screen.ButtonClickObservable;

public final class ChangeCurrentButtonsLambda implements Function2 {
    public final int kind;
    public final SetCurrentAccountProperties properties;
    public final Function1 firstAction;
    public final Function1 secondAction;
    public final Function1 thirdAction;
    public final int changed;

    public ChangeCurrentButtonsLambda(SetCurrentAccountProperties setCurrentAccountProperties, Function1 firstAction, Function1 secondAction, Function1 thirdAction, int changed, int kind) {
        this.kind = kind;
        this.properties = setCurrentAccountProperties;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 and every other value take the same path.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of the stored flags is set before updateChangedFlags is applied. For
                // example, changed 4 becomes 5 here. The result is passed as the last argument of
                // SetCurrentScreen in place of the caller's integer, which is read but discarded.
                int T = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonClickObservable.SetCurrentScreen(this.properties, this.firstAction, this.secondAction, this.thirdAction, composer, T);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int T = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonClickObservable.SetCurrentScreen(this.properties, this.firstAction, this.secondAction, this.thirdAction, composer, T);
                return Unit.INSTANCE;
            }
        }
    }
}
