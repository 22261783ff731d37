package com.yandex.passport.internal.ui.bouncer.chooser;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click callback bound to one position: each call sets the state's int value to the stored index.
 */
public final class ActivityEvent implements Function0 {

    public final int $index;
    public final MutableIntState $state;

    public ActivityEvent(int i, MutableIntState chooserState) {
        this.$index = i;
        this.$state = chooserState;
    }

    @Override
    public final Object invoke() {
        this.$state.setIntValue(this.$index);
        return Unit.INSTANCE;
    }
}
