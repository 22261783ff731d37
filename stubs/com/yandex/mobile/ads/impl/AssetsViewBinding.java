package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.video.playback.view.VideoAdAssetsViewProvider;

/** Stand-in for the maker's ad SDK (an ad service, not rebuilt): binds the assets' view provider to an ad break. */
public final class AssetsViewBinding {
    private final VideoAdAssetsViewProvider provider;

    public AssetsViewBinding(VideoAdAssetsViewProvider provider) {
        this.provider = provider;
    }
}
