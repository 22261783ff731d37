/*
 * Turns the AuthSdk component in the app's own package on or off, depending on whether that
 * package appears in the AUTH_SDK_PACKAGES flag list. It runs as a coroutine body: create makes a
 * copy bound to the same component holder, invoke runs that copy straight through, and
 * invokeSuspend does the package manager work without suspending.
 */
package com.yandex.passport.internal.authsdk;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.flags.Flags;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class AuthSdkComponentToggle extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PassportProcessGlobalComponent component;

    public AuthSdkComponentToggle(PassportProcessGlobalComponent passportProcessGlobalComponent, Continuation continuation) {
        super(2, continuation);
        this.component = passportProcessGlobalComponent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AuthSdkComponentToggle(this.component, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke never runs this object itself, only the copy made by create, and it returns Unit
        // whatever invokeSuspend gives back.
        AuthSdkComponentToggle authSdkComponentToggle = (AuthSdkComponentToggle) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        authSdkComponentToggle.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result, before any flag or package manager work
        // is done.
        ResultKt.throwOnFailure(obj);
        int state = 2;

        // 1 = enabled, 2 = disabled
        PassportProcessGlobalComponent component = this.component;
        List<String> list = (List) component.getFlagRepository().get(Flags.AUTH_SDK_PACKAGES);

        Context context = component.getApplicationContext();
        String packageName = context.getPackageName();
        // Example: flag list ["a", "b"] and own package "b" gives state 1; an unlisted package or
        // an empty list keeps state 2.
        if (list.contains(packageName)) {
            state = 1;
        }
        ComponentName componentName = new ComponentName(packageName, "com.yandex.passport.AuthSdk");
        PackageManager packageManager = context.getPackageManager();
        // getComponentEnabledSetting returns 0 while a component is still at its manifest default,
        // which matches neither 1 nor 2, so the first run always writes an explicit state and
        // later runs write only on a change. The third argument, DONT_KILL_APP, keeps the process
        // running while the switch happens.
        if (packageManager.getComponentEnabledSetting(componentName) != state) {
            packageManager.setComponentEnabledSetting(componentName, state, 1);
        }
        return Unit.INSTANCE;
    }
}
