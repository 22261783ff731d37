/*
 * No-argument function that passes a fixed value to a callback, chosen by kind, and returns Unit.
 * Kind 0 sends WebAmProperties.INSTANCE, and kinds 1 and 2 both send AuthOptions.INSTANCE. Any
 * other kind sends BottomSheetAction.CANCEL.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.BottomSheetAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeleteForeverActionLambda implements Function0 {
    public final int kind;
    public final Function1 callback;

    public DeleteForeverActionLambda(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(WebAmProperties.INSTANCE);
                break;
            case 1:
                this.callback.invoke(AuthOptions.INSTANCE);
                break;
            case 2:
                this.callback.invoke(AuthOptions.INSTANCE);
                break;
            default:
                this.callback.invoke(BottomSheetAction.CANCEL);
                break;
        }
        return Unit.INSTANCE;
    }
}
