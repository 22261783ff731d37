/*
 * Holds the resumption frame for AcceptDeviceAuthorizationPerformer.acceptDeviceAuthorization. Its
 * fields keep account, uid, login, token, credentials and counters across suspensions, and
 * invokeSuspend re-enters the performer with this object as the continuation.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.PassportAccount;
import com.yandex.passport.internal.credentials.ClientCredentials;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.yandex.passport.common.coroutine.ResultBoxing;

public final class CredentialsStateMachine extends ContinuationImpl {
    public PassportAccount account;
    public int attempt;
    public int step;
    public ClientCredentials credentials;
    public int label;
    public String login;
    public Object result;
    public final AcceptDeviceAuthorizationPerformer performer;
    public String token;
    public Uid uid;

    public CredentialsStateMachine(final AcceptDeviceAuthorizationPerformer performer, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.performer = performer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The top bit marks a resumption, so the step kept in the low bits is not taken as a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        final Object outcome = this.performer.acceptDeviceAuthorization(null, null, null, this);
        // A suspension marker passes straight through, while any other outcome is boxed before
        // returning.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return ResultBoxing.box(outcome);
    }
}
