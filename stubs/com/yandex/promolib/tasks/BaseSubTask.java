package com.yandex.promolib.tasks;

import com.yandex.promolib.service.BoundItem;

/** Stand-in for the maker's old promo library (not in the tree): a step of a campaign task, run for a bound app. */
public abstract class BaseSubTask {
    protected final SubTaskConfiguration mCfg;
    protected final BoundItem mApplication;

    protected BaseSubTask(SubTaskConfiguration cfg, BoundItem application) {
        mCfg = cfg;
        mApplication = application;
    }

    public boolean isCancelled() {
        return mCfg.mCancelled;
    }

    public abstract boolean runTask();
}
