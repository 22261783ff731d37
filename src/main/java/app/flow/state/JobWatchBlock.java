/*
 * Suspends on job.join, then clears holder.job, but only if it still refers to this same job.
 * create gives each run a fresh block over the same job and holder, and invoke starts that block
 * at label 0. label records whether the run is at its start (0) or resuming after join (1).
 */
package app.flow.state;

import app.multi.MultiTypeHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/**
 * Once the job ends, the holder lets it go, so that a later collection starts the machine again
 * (LaunchCollector launches it beside a holder's job).
 */
public final class JobWatchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Job job;
    public final MultiTypeHolder holder;
    public int label;

    public JobWatchBlock(Job job, MultiTypeHolder holder, Continuation continuation) {
        super(2, continuation);
        this.job = job;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JobWatchBlock(this.job, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JobWatchBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // label is set before join, so that if join suspends, the resumed call enters case
                // 1 and goes straight on to the clearing step.
                this.label = 1;
                if (this.job.join(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // This is a reference check: if a newer job was stored in the holder while this one ran,
        // it is left in place.
        if (this.holder.job == this.job) {
            this.holder.job = null;
        }
        return Unit.INSTANCE;
    }
}
