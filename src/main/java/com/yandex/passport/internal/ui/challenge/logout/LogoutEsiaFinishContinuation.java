/*
 * Resumption frame for EsiaSocialHelper.finishAuth, which keeps a LogoutAccount and an
 * EsiaSocialHelper in account and esia while suspended. invokeSuspend stores the outcome, flags
 * label as resumed and calls finishAuth with null and this object.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import com.yandex.passport.internal.social.esia.EsiaSocialHelper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutEsiaFinishContinuation extends ContinuationImpl {
    public LogoutAccount account;
    public EsiaSocialHelper esia;
    public final EsiaSocialHelper owner;
    public Object result;
    public int label;

    public LogoutEsiaFinishContinuation(EsiaSocialHelper esiaSocialHelper,
                                        ContinuationImpl continuation) {
        super(continuation);
        this.owner = esiaSocialHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.finishAuth(null, this);
    }
}
