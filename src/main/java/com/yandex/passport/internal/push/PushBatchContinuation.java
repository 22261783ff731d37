/*
 * Keeps PushService.processBatch's state between suspensions: an auth mode array with its size,
 * count and current index, plus a uid. When resumed, it calls processBatch again with itself.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.api.AuthMode;
import com.yandex.passport.common.core.Uid;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushBatchContinuation extends ContinuationImpl {

    public AuthMode[] authModes;

    public int count;

    public int index;

    public int label;

    public Object result;

    public final PushService service;

    public int size;

    public Uid uid;

    public PushBatchContinuation(PushService pushService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.service = pushService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label's top bit marks this as a resume for processBatch.
        label |= Integer.MIN_VALUE;
        return this.service.processBatch(null, this);
    }
}
