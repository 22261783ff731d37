/*
 * Keeps PushService.resolveState's locals between suspensions. These are the entry map, the
 * pending set and iterator, the current key and account, the offset, index and total counters, and
 * the active flag. When resumed, it calls resolveState again with itself.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.internal.PassportAccount;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushStateContinuation extends ContinuationImpl {

    public boolean active;

    public Iterator iterator;

    public String key;

    public int label;

    public int offset;

    public Object result;

    public Map entries;

    public Set pending;

    public PassportAccount account;

    public final PushService service;

    public int total;

    public int index;

    public PushStateContinuation(PushService pushService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.service = pushService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label's top bit marks this as a resume for resolveState.
        label |= Integer.MIN_VALUE;
        return this.service.resolveState(false, this);
    }
}
