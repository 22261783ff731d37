package app.flow.state;

import app.multi.MultiTypeHolder;

import xb.c_2;

/**
 * Each suspending method takes the caller's continuation as its last argument.
 */
public interface StateMachine {
    Object advance(c_2 continuation);

    MultiTypeHolder createStateHolder(StateMachine stateMachine);

    Object current(Object obj, StateContinuationA continuation);

    Object step(Object message, c_2 continuation);
}
