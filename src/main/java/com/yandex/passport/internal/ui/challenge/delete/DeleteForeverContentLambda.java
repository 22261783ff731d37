/*
 * Two-argument function that redraws the delete screen from the stored dependencies and action
 * callback. It casts the first argument to a Composer, reads and discards the second, and passes
 * recomputed flags to DeleteScreen. Both kind branches are identical, so kind does not change the
 * result.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeleteForeverContentLambda implements Function2 {
    public final int kind;
    public final DeleteForeverDependencies dependencies;
    public final Function1 onAction;
    public final int changed;

    public DeleteForeverContentLambda(DeleteForeverDependencies deleteForeverDependencies, Function1 function1, int changed, int kind) {
        this.kind = kind;
        this.dependencies = deleteForeverDependencies;
        this.onAction = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final int kind = this.kind;
        final Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0: {
                // Bit 0 of the stored flags is set before updateChangedFlags is applied. For
                // example, changed 2 becomes 3 here.
                final int t = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                DeleteScreenKt.DeleteScreen(this.dependencies, this.onAction, composer, t);
                return Unit.INSTANCE;
            }
            default: {
                final int t = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                DeleteScreenKt.DeleteScreen(this.dependencies, this.onAction, composer, t);
                return Unit.INSTANCE;
            }
        }
    }
}
