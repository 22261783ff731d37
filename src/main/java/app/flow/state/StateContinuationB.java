/*
 * Holds the suspended state of MultiTypeHolder.advance. On resume it records the result and calls
 * advance again with itself.
 */
package app.flow.state;

import app.multi.MultiTypeHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiTypeHolder this$0;

    public StateContinuationB(MultiTypeHolder multiTypeHolder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = multiTypeHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit of label is set; its other bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.advance(this);
    }
}
