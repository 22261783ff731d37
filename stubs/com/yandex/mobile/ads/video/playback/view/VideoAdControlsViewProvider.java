package com.yandex.mobile.ads.video.playback.view;

/** Stand-in for the maker's ad SDK (an ad service, not rebuilt): supplies the views of a video ad's controls. */
public interface VideoAdControlsViewProvider {
}
