/*
 * Records one link-auth event in SharedPreferences by updating two counters, one over a one-day
 * window and one over a ten-minute window. Each counter is touched only when its limit check
 * returns false: inside its window the count rises by one, otherwise it restarts at 1 with a fresh
 * timestamp. All work runs in one pass with no suspension.
 */
package com.yandex.passport.internal.link_auth;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

// Updates the daily and ten-minute link-auth counters in the preferences.
public final class LinkAuthCounterUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkAuthStorage this$0;

    public LinkAuthCounterUpdate(LinkAuthStorage linkAuthStorage, Continuation continuation) {
        super(2, continuation);
        this.this$0 = linkAuthStorage;
    }

    @Override
    public final Continuation create(java.lang.Object obj, Continuation continuation) {
        return new LinkAuthCounterUpdate(this.this$0, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        // Builds a fresh copy through create and runs it at once with Unit; the body never
        // suspends, so every write is committed before invoke returns.
        LinkAuthCounterUpdate update = (LinkAuthCounterUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        int i;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming value is a failed Result; the Unit passed by invoke never is.
        ResultKt.throwOnFailure(obj);
        LinkAuthStorage linkAuthStorage = this.this$0;
        SharedPreferences sharedPreferences = linkAuthStorage.prefs;
        long j = sharedPreferences.getLong("link_auth_last_update", 0L);
        // clock is only dereferenced; the time itself comes from System.currentTimeMillis.
        linkAuthStorage.clock.getClass();
        long timeInMillis = System.currentTimeMillis();
        long j2 = timeInMillis - j;
        // A missing timestamp reads as 0, so the first call sees an elapsed time far above one day
        // and takes the reset branch.
        int i2 = j2 < TimeUnit.DAYS.toMillis(1L) ? 1 : 0;
        if (!linkAuthStorage.checkDailyLimit(timeInMillis, j2)) {
            if (i2 != 0) {
                int i3 = sharedPreferences.getInt("link_auth_current_count", 0);
                // Example: last update three hours ago and count 4 gives count 5, with the
                // timestamp left as is so the window keeps its start.
                sharedPreferences.edit().putInt("link_auth_current_count", i3 + 1).commit();
            } else {
                sharedPreferences.edit().putInt("link_auth_current_count", 1).commit();
                sharedPreferences.edit().putLong("link_auth_last_update", System.currentTimeMillis()).commit();
            }
        }
        SharedPreferences sharedPreferences2 = linkAuthStorage.prefs;
        long j3 = sharedPreferences2.getLong("link_auth_one_time_last_update", 0L);
        linkAuthStorage.clock.getClass();
        long timeInMillis2 = System.currentTimeMillis();
        long j4 = timeInMillis2 - j3;
        if (!linkAuthStorage.checkOneTimeLimit(timeInMillis2, j4)) {
            // Example: a one-time update four minutes ago gives 240000 ms, below 600000 ms, so the
            // count rises by one.
            if (j4 < TimeUnit.MINUTES.toMillis(10L)) {
                i = sharedPreferences2.getInt("link_auth_one_time_count", 0);
                sharedPreferences2.edit().putInt("link_auth_one_time_count", i + 1).commit();
            } else {
                sharedPreferences2.edit().putLong("link_auth_one_time_last_update", System.currentTimeMillis()).commit();
                sharedPreferences2.edit().putInt("link_auth_one_time_count", 1).commit();
            }
        }
        return Unit.INSTANCE;
    }
}
