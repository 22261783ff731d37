/*
 * Configures a BaseUseCase with public timeout, retry count and retry policy fields exposed
 * through its getters; unlike RetryableAction, it does not override shouldRetry.
 */
package com.yandex.passport.internal.usecase.ui;

import com.yandex.passport.common.domain.BaseUseCase;
import com.yandex.passport.common.domain.RetryPolicy;
import com.yandex.passport.common.domain.UseCase;
import kotlinx.coroutines.CoroutineDispatcher;

public final class TimedAction extends BaseUseCase {
    public long timeoutMillis;
    public int maxRetries;
    public RetryPolicy retryPolicy;

    @Override
    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Override
    public final int getMaxRetries() {
        return this.maxRetries;
    }

    @Override
    public final RetryPolicy getRetryPolicy() {
        return this.retryPolicy;
    }

    /**
     * Only passes the dispatcher and use case to BaseUseCase; the three fields keep their
     * defaults, 0, 0 and null, until assigned.
     */
    public TimedAction(CoroutineDispatcher scope, UseCase useCase) {
        super(scope, useCase);
    }
}
