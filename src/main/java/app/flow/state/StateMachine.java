/*
 * Declares a suspendable machine whose methods each take the continuation they resume through;
 * createStateHolder builds a MultiTypeHolder for a given machine.
 */
package app.flow.state;

import app.multi.MultiTypeHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface StateMachine {
    Object advance(ContinuationImpl continuation);

    MultiTypeHolder createStateHolder(StateMachine stateMachine);

    Object current(Object obj, StateContinuationA continuation);

    Object step(Object message, ContinuationImpl continuation);
}
