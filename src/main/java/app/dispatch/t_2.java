/*
 * Two-argument suspend lambda that checks whether a given J_2 is exactly the state captured in l.
 * invoke builds a fresh copy with the first argument stored in k, then runs it at once. The result
 * is a Boolean, and the lambda never suspends.
 */
package app.dispatch;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class t_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object k;
    final J_2 l;

    public t_2(J_2 selected, Continuation continuation) {
        super(2, continuation);
        this.l = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((t_2) create((J_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance is needed for each call because k holds that call's argument; l is shared
        // from the captured state.
        t_2 selected = new t_2(this.l, completion);
        selected.k = value;
        return selected;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If a failed result is passed in, throwOnFailure rethrows it before any comparison.
        ResultKt.throwOnFailure(obj);
        J_2 state2 = (J_2) this.k;
        J_2 current = this.l;

        // The result is true only for a captured state that is neither c_2 nor j_2 and is the same
        // reference as the argument. For example, with l and the argument both K_2.a the result is
        // true; if l is a c_2 it is false whatever the argument.
        return !(current instanceof c_2) && !(current instanceof j_2) && state2 == current;
    }
}
