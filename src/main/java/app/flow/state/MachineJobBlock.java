/*
 * Runs one call of machine.advance as a coroutine body and answers Unit once that call returns.
 * create builds a fresh block on the same machine for each launch, and invoke starts it at label
 * 0. If advance suspends, the block later resumes in case 1, which only rethrows a failure before
 * finishing.
 */
package app.flow.state;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Runs the state machine's steps (LaunchCollector launches it as a holder's job). */
public final class MachineJobBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateMachine machine;
    public int label;

    public MachineJobBlock(StateMachine machine, Continuation continuation) {
        super(2, continuation);
        this.machine = machine;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MachineJobBlock(this.machine, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MachineJobBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // label is set before the call, so a resume after suspension lands in case 1
                // rather than calling advance again.
                this.label = 1;
                if (this.machine.advance(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
