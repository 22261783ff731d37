/*
 * A Dagger provider serving one of two values by variant. Variant 0 returns the module's activity
 * and fails on null. Any other variant returns a new ProgressProperties on each get().
 */
package com.yandex.passport.internal.ui.authsdk;

import com.yandex.passport.internal.properties.ProgressProperties;
import dagger.internal.Provider;

public final class AuthSdkValueProvider implements Provider {
    public final int variant;
    public final AuthSdkModule module;

    public AuthSdkValueProvider(AuthSdkModule authSdkModule, int variant) {
        this.variant = variant;
        this.module = authSdkModule;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                AuthSdkActivity authSdkActivity = this.module.activity;
                // Throws NullPointerException when the module holds no activity, so a null is
                // never handed on.
                dagger.internal.Preconditions.checkNotNullFromProvides(authSdkActivity);
                return authSdkActivity;
            default:
                // getClass() throws NullPointerException when module is null, before the new
                // instance is created.
                this.module.getClass();
                return new ProgressProperties();
        }
    }
}
