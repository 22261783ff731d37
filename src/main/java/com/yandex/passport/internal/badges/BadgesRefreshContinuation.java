/*
 * Resume state for BadgesFetcher.fetchBadges; it keeps the environment in location across a
 * suspension.
 */
package com.yandex.passport.internal.badges;

import com.yandex.passport.common.core.Environment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BadgesRefreshContinuation extends ContinuationImpl {
    public Environment location;
    public int label;
    public Object result;
    public final BadgesFetcher owner;

    public BadgesRefreshContinuation(BadgesFetcher badgesFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = badgesFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchBadges gets null plus this object, whose location field holds the environment saved
        // before suspending.
        return this.owner.fetchBadges(null, this);
    }
}
