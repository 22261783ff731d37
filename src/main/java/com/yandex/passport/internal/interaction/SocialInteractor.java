/*
 * Starts a login from a GimapResult through the loading flag and pending requests inherited from
 * BaseInteractor.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.account.LoginController;

import com.yandex.passport.internal.ui.social.gimap.GimapResult;
import com.yandex.passport.legacy.lx.AsyncTask;

public final class SocialInteractor extends BaseInteractor {
    public final LoginController repository;

    public SocialInteractor(LoginController rxRepository) {
        this.repository = rxRepository;
    }

    // Marks loading and queues the call as a pending request.
    public final void startLoginWithGimapResult(GimapResult gimapResult) {
        // The flag is raised before the task is queued in pendingRequests.b; nothing in this
        // method lowers it again.
        this.loadingState.postValue(Boolean.TRUE);
        this.pendingRequests.b.add(AsyncTask.fromRunnable(new C1.c_2(this, 24, gimapResult)));
    }
}
