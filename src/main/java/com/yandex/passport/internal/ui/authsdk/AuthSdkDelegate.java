/*
 * Wraps an AuthSdkActivity and, when invoked, runs one of two actions on it chosen by variant. It
 * reads the activity's component and mode fields at call time, not at construction.
 */
package com.yandex.passport.internal.ui.authsdk;

import com.yandex.passport.internal.flags.Flags;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 picks the activity's mode. Any other value completes the activity and returns
 * Unit.INSTANCE.
 */
public final class AuthSdkDelegate implements Function0 {
    public final int variant;
    public final AuthSdkActivity activity;

    public AuthSdkDelegate(AuthSdkActivity authSdkActivity, int variant) {
        this.variant = variant;
        this.activity = authSdkActivity;
    }

    @Override
    public final Object invoke() {
        AuthSdkActivity authSdkActivity = this.activity;
        switch (this.variant) {
            case 0:
                AuthSdkComponent authSdkComponent = authSdkActivity.component;
                // A null component counts as the flag being off, so defaultMode is returned.
                // alternativeMode comes back only when a component exists and ALTERNATIVE_MODE
                // reads true. A flag value that is not a Boolean throws ClassCastException at the
                // cast.
                if (authSdkComponent == null || !((Boolean) authSdkComponent.getFlagRepository().get(Flags.ALTERNATIVE_MODE)).booleanValue()) {
                    return authSdkActivity.defaultMode;
                }
                return authSdkActivity.alternativeMode;
            default:
                int marker = AuthSdkActivity.INIT_MARKER;
                authSdkActivity.complete();
                return Unit.INSTANCE;
        }
    }
}
