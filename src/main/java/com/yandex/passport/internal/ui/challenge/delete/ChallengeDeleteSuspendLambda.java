/*
 * Two-argument suspend block that fetches data for one Uid through the retriever's repository.
 * invoke builds a fresh copy through create, bound to the same retriever and Uid, and runs its
 * body at once. The body calls fetch and returns its value directly, so it finishes without
 * suspending.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.common.core.Uid;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ChallengeDeleteSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImmediateAccountsRetriever owner;
    public final Uid uid;

    public ChallengeDeleteSuspendLambda(ImmediateAccountsRetriever retriever,
                                        Uid uid, Continuation continuation) {
        super(2, continuation);
        this.owner = retriever;
        this.uid = uid;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChallengeDeleteSuspendLambda(this.owner, this.uid, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not kept; create uses only the continuation.
        return ((ChallengeDeleteSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed prior outcome is rethrown here, before any fetch happens.
        ResultKt.throwOnFailure(obj);
        return this.owner.repository.get().fetch(this.uid);
    }
}
