/*
 * Keeps PushService.collectTokens's locals across suspensions: the token and pending-token sets,
 * an iterator and an index. When resumed, it calls collectTokens again with itself.
 */
package com.yandex.passport.internal.push;

import java.util.Iterator;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushTokenContinuation extends ContinuationImpl {

    public int index;

    public Iterator iterator;

    public int label;

    public Set pendingTokens;

    public Object result;

    public final PushService service;

    public Set tokens;

    public PushTokenContinuation(PushService pushService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.service = pushService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label's top bit tells collectTokens this is a resume.
        label |= Integer.MIN_VALUE;
        return this.service.collectTokens(null, null, null, this);
    }
}
