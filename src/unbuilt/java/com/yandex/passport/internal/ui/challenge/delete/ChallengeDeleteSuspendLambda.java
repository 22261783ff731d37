package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.common.core.Uid;

public final class ChallengeDeleteSuspendLambda extends xb.i_2 implements Fb.n_2 {
    public final ImmediateAccountsRetriever owner;
    public final Uid uid;

    public ChallengeDeleteSuspendLambda(ImmediateAccountsRetriever retriever,
                                        Uid uid, vb.d_2 continuation) {
        // Arity 2 matches invoke, which takes the scope and a continuation.
        super(2, continuation);
        this.owner = retriever;
        this.uid = uid;
    }

    @Override
    public final vb.d_2 create(Object obj, vb.d_2 continuation) {
        // Each run gets a fresh copy bound to the same owner and uid.
        return new ChallengeDeleteSuspendLambda(this.owner, this.uid, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChallengeDeleteSuspendLambda) create((Yc.z_2) obj, (vb.d_2) obj2))
                .invokeSuspend(unsigned.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wb.a_2 coroutineSuspended = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        // Never suspends: the fetch result is returned directly, and the repository is looked up
        // through get() on every run.
        return this.owner.repository.get().fetch(this.uid);
    }
}
