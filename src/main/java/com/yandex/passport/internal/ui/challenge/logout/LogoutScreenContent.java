/*
 * Replays a call to DatabaseQueries.logoutScreen with the dependencies, three callbacks and change
 * flags captured at construction. Each invoke takes a Composer and an Integer, discards the
 * integer and passes the captured values on. Kind 0 and every other kind run the same steps, so
 * kind does not alter the call.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import M4.DatabaseQueries;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LogoutScreenContent implements Function2 {
    public final int kind;
    public final LogoutDependencies2 dependencies;
    public final Function1 onBack;
    public final Function1 onError;
    public final Function1 onSuccess;
    /**
     * Change flags captured from the original call; each invoke reuses them.
     */
    public final int changed;

    /**
     * Parameter order is onBack, onSuccess, onError, the same order in which logoutScreen receives
     * them.
     */
    public LogoutScreenContent(LogoutDependencies2 dependencies,
                               Function1 onBack, Function1 onSuccess, Function1 onError,
                               int changed, int kind) {
        this.kind = kind;
        this.dependencies = dependencies;
        this.onBack = onBack;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LogoutDependencies2 logoutDependencies =
                        this.dependencies;
                // The lowest bit is forced on before the flags go through updateChangedFlags and on to
                // logoutScreen.
                int changedFlags =
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DatabaseQueries.logoutScreen(
                        logoutDependencies,
                        this.onBack,
                        this.onSuccess,
                        this.onError,
                        composer,
                        changedFlags);
                return Unit.INSTANCE;
            default:
                // Identical to the kind 0 branch.
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LogoutDependencies2 logoutDependencies2 =
                        this.dependencies;
                int changedFlags2 =
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DatabaseQueries.logoutScreen(
                        logoutDependencies2,
                        this.onBack,
                        this.onSuccess,
                        this.onError,
                        composer2,
                        changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
