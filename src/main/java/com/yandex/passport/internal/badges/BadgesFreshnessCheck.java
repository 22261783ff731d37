/*
 * Decides whether the on-disk badges cache is fresh. The cache file must exist, and its
 * last_update time in shared preferences must be less than one day old. When the cache is not
 * fresh, an AllowUpdateCache event is reported, and the answer is returned as a Boolean.
 */
package com.yandex.passport.internal.badges;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.yandex.passport.internal.report.AllowUpdateCache;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class BadgesFreshnessCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BadgesStorage owner;

    public BadgesFreshnessCheck(BadgesStorage badgesStorage, Continuation continuation) {
        super(2, continuation);
        this.owner = badgesStorage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BadgesFreshnessCheck(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a new copy made by create straight through and returns its Boolean result.
        return ((BadgesFreshnessCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean fresh = false;
        BadgesStorage badgesStorage = this.owner;
        if (badgesStorage.file.exists()) {
            long lastUpdate = badgesStorage.sharedPreferences.getLong("last_update", 0L);
            badgesStorage.timeProvider.getClass();
            long currentTimeMillis = System.currentTimeMillis() - lastUpdate;
            // Example: an update 23 hours ago gives an age under 86,400,000 ms, so the cache is
            // fresh. A missing last_update reads as 0, which makes the age huge and stale. A
            // stored time in the future gives a negative age, which is also stale.
            if (currentTimeMillis >= 0 && currentTimeMillis < TimeUnit.DAYS.toMillis(1L)) {
                fresh = true;
            }
        }
        // A stale or missing cache is reported on every run, not just the first time.
        if (!fresh) {
            badgesStorage.badgesReporter.reportEvent(AllowUpdateCache.INSTANCE);
        }
        return Boolean.valueOf(fresh);
    }
}
