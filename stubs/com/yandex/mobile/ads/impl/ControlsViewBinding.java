package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.video.playback.view.VideoAdControlsViewProvider;

/** Stand-in for the maker's ad SDK (an ad service, not rebuilt): binds the controls' view provider to an ad break. */
public final class ControlsViewBinding {
    private final VideoAdControlsViewProvider provider;

    public ControlsViewBinding(VideoAdControlsViewProvider provider) {
        this.provider = provider;
    }
}
