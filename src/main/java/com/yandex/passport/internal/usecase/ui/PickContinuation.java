/*
 * Resumes the static CountrySuggestionUseCase.fetchCountrySuggestion after a suspension, passing
 * the owning use case explicitly along with this object.
 */
package com.yandex.passport.internal.usecase.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PickContinuation extends ContinuationImpl {
    public int label;
    public final CountrySuggestionUseCase owner;
    public Object result;

    public PickContinuation(CountrySuggestionUseCase countrySuggestionUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = countrySuggestionUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces the original argument; the return value goes back to ContinuationImpl as
        // it is.
        return CountrySuggestionUseCase.fetchCountrySuggestion(this.owner, null, this);
    }
}
