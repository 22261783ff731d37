package com.yandex.passport.internal.ui.challenge;

import androidx.lifecycle.ViewModel;

import app.dispatch.ConstraintPair;

abstract public class ChallengeViewModel extends ViewModel {
    /**
     * Not assigned here; subclasses supply it through createInteractor.
     */
    public ChallengeModel interactor;

    abstract public ChallengeModel createInteractor(ConstraintPair param);
}
