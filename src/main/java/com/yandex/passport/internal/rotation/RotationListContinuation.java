/*
 * Resumption state for RotationListProcessor.processItems, whose walk over a list uses the list,
 * an iterator and the current entry. On resume it keeps the delivered value, flags label and
 * re-enters processItems with itself.
 */
package com.yandex.passport.internal.rotation;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RotationListContinuation extends ContinuationImpl {
    /**
     * The list, its iterator and the current entry are held in the object that outlives a
     * suspension.
     */
    public List items;
    public Iterator iterator;
    public QuarantineMasterToken entry;
    public Object result;
    public int label;
    public final RotationListProcessor owner;

    public RotationListContinuation(RotationListProcessor rotationListProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rotationListProcessor;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.processItems(this);
    }
}
