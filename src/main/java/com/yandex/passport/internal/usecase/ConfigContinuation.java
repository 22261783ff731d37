/*
 * Keeps the suspended state of CheckLocationIdUseCase.checkLocationId: the
 * EnvironmentLocationParams and BackendLocation saved between steps, the resume point and the
 * latest delivered value. Resuming records the value and calls checkLocationId again with this
 * frame.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.config.BackendLocation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public EnvironmentLocationParams params;
    public BackendLocation backendLocation;
    public final CheckLocationIdUseCase useCase;

    public ConfigContinuation(CheckLocationIdUseCase checkLocationIdUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = checkLocationIdUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return this.useCase.checkLocationId(null, this);
    }
}
