package com.yandex.promolib.tasks;

import com.yandex.promolib.campaign.Banner;
import com.yandex.promolib.service.BoundItem;

/**
 * Stand-in for the maker's old promo library (not in the tree): a banner's image download from the
 * library's ad server, which is not here (an ad service): it always fails, with no data.
 */
public class GetBannerImageSubTask extends BaseSubTask {
    public GetBannerImageSubTask(SubTaskConfiguration cfg, BoundItem application, Banner banner) {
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
