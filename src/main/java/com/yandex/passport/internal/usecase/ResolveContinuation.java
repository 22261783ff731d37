/*
 * Frame for the static SuggestedLanguageUseCase.fetchSuggestedLanguage. It saves a use case
 * reference and EnvironmentTrackParams between suspensions; each resume stores the delivered value
 * and passes the fixed useCase and this frame back into fetchSuggestedLanguage.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public SuggestedLanguageUseCase savedUseCase;
    public EnvironmentTrackParams params;
    public Object result;
    public int label;
    public final SuggestedLanguageUseCase useCase;

    public ResolveContinuation(SuggestedLanguageUseCase suggestedLanguageUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = suggestedLanguageUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return SuggestedLanguageUseCase.fetchSuggestedLanguage(this.useCase, null, this);
    }
}
