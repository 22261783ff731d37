package com.yandex.promolib.tasks;

import com.yandex.promolib.service.BoundItem;

/**
 * Stand-in for the maker's old promo library (not in the tree): the library's start-up request (its campaigns) from the
 * library's ad server, which is not here (an ad service): it always fails, with no data.
 */
public class StartUpSubTask extends BaseSubTask {
    public StartUpSubTask(SubTaskConfiguration cfg, BoundItem application) {
        super(cfg, application);
    }

    @Override
    public boolean runTask() {
        return false;
    }

    public byte[] getHttpResponseData() {
        return null;
    }
}
