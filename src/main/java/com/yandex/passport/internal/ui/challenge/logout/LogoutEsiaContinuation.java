/*
 * Resumption frame for EsiaSocialHelper.authenticate, keeping an EsiaSocialHelper and a Uid in
 * esia and uid across the suspension. invokeSuspend records the step outcome, sets label's sign
 * bit and re-enters authenticate with three nulls and this object.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.social.esia.EsiaSocialHelper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutEsiaContinuation extends ContinuationImpl {
    public EsiaSocialHelper esia;
    public final EsiaSocialHelper owner;
    public Object result;
    public Uid uid;
    public int label;

    public LogoutEsiaContinuation(EsiaSocialHelper esiaSocialHelper,
                                  ContinuationImpl continuation) {
        super(continuation);
        this.owner = esiaSocialHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.authenticate(null, null, null, this);
    }
}
