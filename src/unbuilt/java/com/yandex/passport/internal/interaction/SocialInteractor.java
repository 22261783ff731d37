package com.yandex.passport.internal.interaction;

import app.rx.f_2;

import com.yandex.passport.internal.ui.social.gimap.GimapResult;
import com.yandex.passport.legacy.async.AsyncHelper;

public final class SocialInteractor extends BaseInteractor {
    public final f_2 repository;

    public SocialInteractor(f_2 rxRepository) {
        this.repository = rxRepository;
    }

    // Marks loading and queues the call as a pending request.
    public final void startSocialCall(GimapResult gimapResult) {
        // Loading is set to true before the call is queued. Nothing in this class sets it back.
        this.loadingState.h(Boolean.TRUE);
        // The call is wrapped by AsyncHelper and added to pendingRequests.b.
        this.pendingRequests.b.add(AsyncHelper.wrap(new C1.c_2(this, 24, gimapResult)));
    }
}
