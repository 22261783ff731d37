package com.yandex.passport.internal.ui.challenge.vpn;

import android.app.Activity;
import android.content.Intent;
import com.yandex.passport.internal.util.ActivityUtils;

/**
 * Opens the system settings screen when the current state asks for it, then dispatches EventError
 * to the store.
 */
public final class VpnChallengeOpenSettingsJob extends xb.i_2 implements Fb.n_2 {
    public final Activity activity;
    public final WebAmProperties store;
    public final O.X_2 state;

    public VpnChallengeOpenSettingsJob(Activity activity, WebAmProperties webAmProperties, O.X_2 state, vb.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.store = webAmProperties;
        this.state = state;
    }

    @Override
    public final vb.d_2 create(Object obj, vb.d_2 continuation) {
        return new VpnChallengeOpenSettingsJob(this.activity, this.store, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VpnChallengeOpenSettingsJob vpnChallengeOpenSettingsJob = (VpnChallengeOpenSettingsJob) create((Yc.z_2) obj, (vb.d_2) obj2);
        unsigned.B_2 unit = unsigned.B_2.a;
        vpnChallengeOpenSettingsJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wb.a_2 coroutineSingletons = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        // If openSettings is not set in the current state value, nothing is opened or dispatched.
        if (!((AccountItemLayoutUtils) this.state.getValue()).openSettings) {
            return unsigned.B_2.a;
        }
        Activity activity = this.activity;
        // With no activity the settings screen is skipped, but EventError is still dispatched.
        if (activity != null) {
            ActivityUtils.startActivitySafely(activity, new Intent("android.settings.SETTINGS"));
        }
        EventError eventError = EventError.INSTANCE;
        this.store.dispatch(eventError);
        return unsigned.B_2.a;
    }
}
