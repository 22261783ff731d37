/*
 * Resumable frame for SlothMiddleware.process; a SlothController and SlothParams survive the
 * suspension in savedKey and savedStore, and invokeSuspend calls process on the owner instance
 * with a null argument and this frame.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.SlothController;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReturnContinuationY0 extends ContinuationImpl {
    public int label;
    public Object result;
    public SlothController savedKey;
    public SlothParams savedStore;
    public final SlothMiddleware owner;

    public ReturnContinuationY0(SlothMiddleware owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
