package com.yandex.mobile.ads.impl;

/** Stand-in for the maker's ad SDK (an ad service, not rebuilt): an ad break's shared data; it keeps the view bindings it is given. */
public class AdBreakData {
    private AssetsViewBinding assetsViewBinding;
    private ControlsViewBinding controlsViewBinding;

    public void setAssetsViewBinding(AssetsViewBinding assetsViewBinding) {
        this.assetsViewBinding = assetsViewBinding;
    }

    public void setControlsViewBinding(ControlsViewBinding controlsViewBinding) {
        this.controlsViewBinding = controlsViewBinding;
    }
}
