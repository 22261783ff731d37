/*
 * Continuation that, on resume, keeps the result and re-enters SlothViewModel.processEvent with
 * two null arguments and itself.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.SlothEvent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SlothContinuationP extends ContinuationImpl {
    public SlothEvent event;
    public Object result;
    public int state;
    public final SlothViewModel this$0;

    public SlothContinuationP(SlothViewModel slothViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = slothViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so a state of 1 reads 0x80000001 afterwards.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.processEvent(null, null, this);
    }
}
