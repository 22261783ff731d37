/*
 * A base for manual ad breaks in which subclasses supply the player. The setters wrap caller
 * objects in bindings: the click binding goes to the player, and the asset and controls view
 * bindings go to the AdBreakData. Passing null to any setter passes a null binding on, which
 * clears that slot.
 */
package com.yandex.mobile.ads.instream.manual;

import com.yandex.mobile.ads.impl.AdBreakData;
import com.yandex.mobile.ads.impl.AdBreakPlayer;
import com.yandex.mobile.ads.impl.AssetsViewBinding;
import com.yandex.mobile.ads.impl.ClickHandlerBinding;
import com.yandex.mobile.ads.impl.ControlsViewBinding;
import com.yandex.mobile.ads.instream.ClickHandlerWrapper;
import com.yandex.mobile.ads.instream.CustomClickHandler;
import com.yandex.mobile.ads.video.playback.view.VideoAdAssetsViewProvider;
import com.yandex.mobile.ads.video.playback.view.VideoAdControlsViewProvider;

abstract class CustomManualAdBreak {

    private final AdBreakData adBreakData;

    public CustomManualAdBreak(AdBreakData adBreakData) {
        this.adBreakData = adBreakData;
    }

    /**
     * Called on every setCustomClickHandler call and dereferenced at once, so it must not return
     * null.
     */
    public abstract AdBreakPlayer getPlayer();

    public void setCustomClickHandler(CustomClickHandler customClickHandler) {
        // Wrapping happens in two steps, handler to ClickHandlerWrapper to ClickHandlerBinding,
        // and a null handler stays null through both.
        ClickHandlerWrapper clickHandlerWrapper = null;
        if (customClickHandler != null) {
            clickHandlerWrapper = new ClickHandlerWrapper(customClickHandler);
        }

        ClickHandlerBinding clickHandlerBinding =
                clickHandlerWrapper != null ? new ClickHandlerBinding(clickHandlerWrapper) : null;

        getPlayer().setClickHandlerBinding(clickHandlerBinding);
    }

    public void setVideoAdAssetsViewProvider(VideoAdAssetsViewProvider videoAdAssetsViewProvider) {
        AssetsViewBinding assetsViewBinding =
                videoAdAssetsViewProvider != null ? new AssetsViewBinding(videoAdAssetsViewProvider) : null;

        adBreakData.setAssetsViewBinding(assetsViewBinding);
    }

    public void setVideoAdControlsViewProvider(VideoAdControlsViewProvider videoAdControlsViewProvider) {
        ControlsViewBinding controlsViewBinding =
                videoAdControlsViewProvider != null ? new ControlsViewBinding(videoAdControlsViewProvider) : null;

        adBreakData.setControlsViewBinding(controlsViewBinding);
    }
}
