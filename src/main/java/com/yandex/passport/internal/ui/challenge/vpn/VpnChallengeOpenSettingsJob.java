/*
 * Coroutine body that reacts to the screen state read from a Compose State. When the current
 * AccountItemLayoutUtils value has openSettings set, it starts the system settings screen from the
 * activity and then dispatches EventError to the store. When the flag is false, it returns without
 * touching the store. create copies the three captured values into a new instance. invoke runs the
 * body at once and returns Unit.
 */
package com.yandex.passport.internal.ui.challenge.vpn;

import android.app.Activity;
import android.content.Intent;
import com.yandex.passport.internal.util.ActivityUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class VpnChallengeOpenSettingsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final WebAmProperties store;
    public final androidx.compose.runtime.State state;

    public VpnChallengeOpenSettingsJob(Activity activity, WebAmProperties webAmProperties, androidx.compose.runtime.State state, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.store = webAmProperties;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VpnChallengeOpenSettingsJob(this.activity, this.store, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VpnChallengeOpenSettingsJob vpnChallengeOpenSettingsJob = (VpnChallengeOpenSettingsJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        vpnChallengeOpenSettingsJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is read once per run, so only the value current at that moment decides whether
        // anything happens.
        if (!((AccountItemLayoutUtils) this.state.getValue()).openSettings) {
            return Unit.INSTANCE;
        }
        Activity activity = this.activity;
        // With a null activity no screen is opened, but EventError is still dispatched below.
        if (activity != null) {
            // The action android.settings.SETTINGS opens the device's main settings screen.
            ActivityUtils.startActivitySafely(activity, new Intent("android.settings.SETTINGS"));
        }
        EventError eventError = EventError.INSTANCE;
        // The event is dispatched only after the settings attempt, and only on the path where
        // openSettings was true.
        this.store.dispatch(eventError);
        return Unit.INSTANCE;
    }
}
