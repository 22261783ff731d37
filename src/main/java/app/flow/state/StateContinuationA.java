/*
 * Holds the suspended state of MultiTypeHolder.advance, including two saved locals. On resume it
 * records the result and re-enters advance with itself.
 */
package app.flow.state;

import app.multi.MultiTypeHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuationA extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final MultiTypeHolder this$0;

    public StateContinuationA(MultiTypeHolder multiTypeHolder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = multiTypeHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its low bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.advance(this);
    }
}
