/*
 * Configures a BaseUseCase with public timeout, retry count and retry policy fields that its
 * getters return, and retries any failure except a NonRetryableException.
 */
package com.yandex.passport.internal.usecase.ui;

import com.yandex.passport.common.domain.BaseUseCase;
import com.yandex.passport.common.domain.RetryPolicy;
import com.yandex.passport.common.domain.UseCase;
import com.yandex.passport.common.exception.NonRetryableException;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RetryableAction extends BaseUseCase {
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

    @Override
    public final boolean shouldRetry(Throwable throwable) {
        // For example, an IOException gives true, while a NonRetryableException or any subclass of
        // it gives false.
        return !(throwable instanceof NonRetryableException);
    }

    /**
     * The constructor assigns none of the three fields, so they read 0, 0 and null until set.
     */
    public RetryableAction(CoroutineDispatcher scope, UseCase useCase) {
        super(scope, useCase);
    }
}
