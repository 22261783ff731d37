/*
 * Serves as the suspend block that starts a StateMachine's work for a MultiTypeHolder and returns
 * that work's Job. On a run that finds no stored job, it launches MachineJobBlock with the
 * collector in the given scope. It then stores that job in the holder and launches JobWatchBlock
 * for the job and holder. A run that finds a job stored just returns it. The block finishes
 * without ever suspending.
 */
package app.flow.state;

import app.multi.MultiTypeHolder;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final MultiTypeHolder this$0;
    public final StateMachine $collector;

    public LaunchCollector(MultiTypeHolder multiTypeHolder, StateMachine stateMachine, Continuation continuation) {
        super(2, continuation);
        this.this$0 = multiTypeHolder;
        this.$collector = stateMachine;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call makes a fresh instance that keeps the scope receiver in L$0, where
        // invokeSuspend reads it to launch children.
        LaunchCollector launchCollector = new LaunchCollector(this.this$0, this.$collector, continuation);
        launchCollector.L$0 = obj;
        return launchCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kotlin calls the lambda through invoke, which creates a bound copy and runs it at once
        // with Unit.
        return ((LaunchCollector) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before anything is launched.
        ResultKt.throwOnFailure(obj);
        MultiTypeHolder holder = this.this$0;
        Job job = holder.job;
        // Starts the machine only once per holder and remembers its job.
        if (job == null) {
            job = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MachineJobBlock(this.$collector, null));
            holder.job = job;
            // The watcher runs in the same scope, with the same empty context and default start,
            // as the machine's job.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JobWatchBlock(job, holder, null));
        }
        return job;
    }
}
