/*
 * Suspends collecting the delete activity's view-model results flow into a
 * ChallengeDeleteCollector for that activity; label tells a resumed call whether collection has
 * already started.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Collects the delete model's results into the screen's ChallengeDeleteCollector, which ends the
 * screen (DeleteForeverScopeCoroutine launches it in the screen's scope).
 */
public final class ResetPageState extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before collecting, 1 after; other values make invokeSuspend throw.
     */
    public int label;
    public final DeleteForeverActivity activity;

    public ResetPageState(DeleteForeverActivity deleteForeverActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = deleteForeverActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance with the same activity and its own label.
        return new ResetPageState(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetPageState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before collecting, so the resume after a suspension takes case 1 instead of
                // collecting again.
                this.label = 1;
                Object collected = this.activity.getViewModel().getModel().getResults().collect(new ChallengeDeleteCollector(this.activity), this);
                // A suspended collection returns the marker to the caller; a finished one falls
                // through to return Unit.
                if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collected;
                }
                break;
            case 1:
                // Rethrows any failure the collection resumed with.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
