/*
 * Resumption frame for DeleteForeverViewModel.startSlothSession. invokeSuspend stores the incoming
 * outcome in result, flags label as resumed and re-enters startSlothSession with this object. The
 * session field keeps the SlothController across the suspension.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.sloth.SlothController;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChallengeDeleteCloseContinuation extends ContinuationImpl {
    public final DeleteForeverViewModel owner;
    public Object result;
    public SlothController session;
    public int label;

    public ChallengeDeleteCloseContinuation(DeleteForeverViewModel viewModel,
                                            ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Only this object carries state back in; the null and 0L arguments carry none.
        return this.owner.startSlothSession(null, 0L, this);
    }
}
