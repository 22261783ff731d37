package com.yandex.passport.internal.ui.bouncer.chooser;

import O.b0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click callback bound to one position: each call passes the stored index to the state's h method.
 */
public final class ActivityEvent implements Function0 {

    public final int $index;
    public final b0_2 $state;

    public ActivityEvent(int i, b0_2 chooserState) {
        this.$index = i;
        this.$state = chooserState;
    }

    @Override
    public final Object invoke() {
        this.$state.h(this.$index);
        return Unit.INSTANCE;
    }
}
