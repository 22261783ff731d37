/*
 * Suspending contract for credential actions. Each of the three call methods takes a Continuation
 * and returns Object, and setListener attaches a FragmentActivity.
 */
package com.yandex.passport.internal.sloth.credentialmanager;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;

public interface CredentialManager {
    Object isAvailable(PasswordResult passwordResult, AuthAction authAction, Continuation continuation);

    Object switchAccount(boolean enabled, AuthAction authAction, Continuation continuation);

    Object runAction(AuthAction authAction, String str, Continuation continuation);

    void setListener(FragmentActivity listener);
}
