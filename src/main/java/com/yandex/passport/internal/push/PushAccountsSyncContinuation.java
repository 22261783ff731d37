/*
 * Keeps the locals of PushService.syncAccounts across suspensions. These are the auth modes and
 * uid, the entry and account lists with outer and inner iterators, the position and total, the
 * attempt and retry counters, the token set, and the flags. When resumed, it stores the result and
 * calls syncAccounts again with itself.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.api.AuthMode;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.PassportAccount;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushAccountsSyncContinuation extends ContinuationImpl {

    public AuthMode authMode;

    public Uid uid;

    public AuthMode fallbackAuthMode;

    public List entries;

    public int index;

    public int total;

    public int attempt;

    public int retries;

    public List accounts;

    public PassportAccount account;

    public boolean hasToken;

    public Set tokens;

    public int label;

    public Object result;

    public Iterator iterator;

    public Iterator innerIterator;

    public final PushService service;

    public boolean synced;

    public PushAccountsSyncContinuation(PushService pushService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.service = pushService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells syncAccounts this is a resume, not a new call.
        label |= Integer.MIN_VALUE;
        return this.service.syncAccounts(null, null, this);
    }
}
