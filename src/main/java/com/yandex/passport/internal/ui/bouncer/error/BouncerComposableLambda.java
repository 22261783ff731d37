/*
 * Replays one of three composables with a saved argument when invoked with a Composer and a boxed
 * Integer; the Integer is unboxed but its value is not otherwise used. kind chooses
 * LoginNotAvailableContent for 0, PermanentDeletionAlert for 1 and RouterScreen for any other
 * value. target is passed as that composable's first argument and the adjusted changed flags as
 * its last. Every branch returns Unit.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.yandex.passport.internal.ui.bouncer.BouncerComponent;

import com.yandex.passport.internal.ui.challenge.delete.DeleteScreenKt;

import com.yandex.passport.internal.ui.router.RouterResult;

import com.yandex.passport.internal.ui.router.RouterScreenKt;

import kotlin.Unit;

public final class BouncerComposableLambda implements Function2 {

    /* Selects which composable is re-invoked. */
    public final int kind;

    public final Object target;

    /**
     * Arguments come in the order target, changed, kind, which differs from the order the fields
     * are declared in.
     */
    public BouncerComposableLambda(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // target must match kind: 0 needs a BouncerComponent, 1 a Function1, and any other
        // value a RouterResult. Otherwise the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                // Setting bit 0 before updateChangedFlags means a captured changed of 4 reaches
                // the composable as updateChangedFlags(5).
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ErrorScreenKt.LoginNotAvailableContent((BouncerComponent) this.target, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DeleteScreenKt.PermanentDeletionAlert((Function1) this.target, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            }
            default: {
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RouterScreenKt.RouterScreen((RouterResult) this.target, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            }
        }
    }
}
