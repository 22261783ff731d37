/*
 * A two-argument suspending task: invoking it makes a fresh copy that holds the argument in k, and
 * that copy passes the migrations list and k, as an A_2, to j.a_2.i, finishing with Unit once that
 * call returns or resumes.
 */
package app.dispatch;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs the store's data migrations (j.a_2.i) on the value first read, through the init tasks' A_2
 * (the store factory i_2 gives each store one as its init task).
 */
public final class d_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List migrations;
    public Object k;
    public int l;

    public d_2(List migrations, Continuation continuation) {
        super(2, continuation);
        this.migrations = migrations;
    }

    @Override
    public final Object invoke(Object api, Object continuation) {
        return ((d_2) create(api, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object api, Continuation completion) {
        // Each call gets its own task with the same migrations, so one instance can be invoked
        // many times without the calls sharing k or l.
        d_2 task = new d_2(this.migrations, completion);
        task.k = api;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // l records progress: 0 on the first run, 1 on resume after j.a_2.i suspended.
        switch (this.l) {
            case 0:
                ResultKt.throwOnFailure(result);
                // l is set before the call, so a resume after a suspension lands in case 1 and the
                // migrations are not run a second time.
                this.l = 1;
                if (j.a_2.i(this.migrations, (A_2) this.k, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                // On resume, result carries j.a_2.i's outcome, and a failure is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
