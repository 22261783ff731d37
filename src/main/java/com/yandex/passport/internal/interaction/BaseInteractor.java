/*
 * Base for interactors, holding a loading flag, a ui-state SingleLiveEvent and a pendingRequests
 * holder that subclasses add tasks to.
 */
package com.yandex.passport.internal.interaction;

import G9.z_2;

import com.yandex.passport.internal.ui.util.MainThreadLiveData;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

public abstract class BaseInteractor {
    public final MainThreadLiveData loadingState;
    public final z_2 pendingRequests;
    public final SingleLiveEvent uiState;

    public BaseInteractor() {
        z_2 requests = new z_2(2);
        this.pendingRequests = requests;
        this.uiState = new SingleLiveEvent();
        MainThreadLiveData mainThreadLiveData = new MainThreadLiveData();
        // Seeded with false so the loading flag reads not-loading before any request starts.
        mainThreadLiveData.setValue(Boolean.FALSE);
        this.loadingState = mainThreadLiveData;
    }
}
