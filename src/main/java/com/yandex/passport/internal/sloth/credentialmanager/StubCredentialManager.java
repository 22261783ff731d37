/*
 * A CredentialManager that performs nothing. isAvailable answers false at once, while
 * switchAccount and runAction return a failed Result and do not throw. setListener ignores the
 * activity it is given.
 */
package com.yandex.passport.internal.sloth.credentialmanager;

import androidx.fragment.app.FragmentActivity;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.NotImplementedError;

public final class StubCredentialManager implements CredentialManager {
    @Override
    public final Object isAvailable(PasswordResult passwordResult, AuthAction authAction, Continuation continuation) {
        // The answer comes back directly, without suspending, so callers see no credential
        // support.
        return Boolean.FALSE;
    }

    @Override
    public final Object switchAccount(boolean enabled, AuthAction authAction, Continuation continuation) {
        // The failure is returned as a Result value, so a caller must check the value rather than
        // catch an exception.
        return ResultKt.createFailure(new N5.a_2("Stub implementation", new NotImplementedError()));
    }

    @Override
    public final Object runAction(AuthAction authAction, String str, Continuation continuation) {
        AuthAction defaultAction = AuthAction.AutoLogin;
        return ResultKt.createFailure(new N5.a_2("Stub implementation", new NotImplementedError()));
    }

    @Override
    public final void setListener(FragmentActivity listener) {
    }
}
