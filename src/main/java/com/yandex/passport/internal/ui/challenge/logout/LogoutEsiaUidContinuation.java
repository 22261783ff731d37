/*
 * Resumption frame for EsiaSocialHelper.fetchUid, with the Uid kept in uid across the suspension.
 * invokeSuspend saves the step outcome in result, sets the sign bit of label and re-enters
 * fetchUid with a null argument and this object.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.social.esia.EsiaSocialHelper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutEsiaUidContinuation extends ContinuationImpl {
    public final EsiaSocialHelper owner;
    public Object result;
    public Uid uid;
    public int label;

    public LogoutEsiaUidContinuation(EsiaSocialHelper esiaSocialHelper,
                                     ContinuationImpl continuation) {
        super(continuation);
        this.owner = esiaSocialHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUid(null, this);
    }
}
