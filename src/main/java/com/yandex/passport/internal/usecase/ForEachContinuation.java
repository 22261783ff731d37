/*
 * Keeps the state of ForEachUseCase.forEach while it is suspended mid-loop: the list, its
 * iterator, the current index and the repository survive each suspension, and invokeSuspend
 * resumes the loop from them.
 */
package com.yandex.passport.internal.usecase;

import java.util.ArrayList;
import java.util.Iterator;

import com.yandex.passport.internal.AccountsRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForEachContinuation extends ContinuationImpl {
    public int index;
    public AccountsRepository repository;
    public ArrayList list;
    public Iterator iterator;
    public int label;
    public final ForEachUseCase owner;
    public Object result;

    public ForEachContinuation(ForEachUseCase forEachUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = forEachUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters forEach with this object; the value of the awaited call is in result.
        return this.owner.forEach(this);
    }
}
