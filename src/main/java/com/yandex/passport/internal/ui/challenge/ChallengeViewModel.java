package com.yandex.passport.internal.ui.challenge;

import androidx.lifecycle.ViewModel;


abstract public class ChallengeViewModel<T> extends ViewModel {
    /**
     * Not assigned here; subclasses supply it through createInteractor.
     */
    public ChallengeModel interactor;

    abstract public ChallengeModel createInteractor(T param);

    /** The challenge's reports: its interactor's (roundabout SwitchLambda 1 reports the result). */
    public ChallengeReporter getReporter() {
        return interactor.getReporter();
    }
}
