package com.yandex.metrica.ads;

/**
 * Object representing size of vast video view
 */
public final class VastVideoSize extends AdSizeBase {
    /**
     * Full width and full height VastVideoSize
     */
    public static final VastVideoSize FULL_SCREEN = new VastVideoSize(AdSize.FULL_WIDTH, AdSize.FULL_HEIGHT);

    public VastVideoSize(int widthAdView, int heightAdView) {
        super(widthAdView, heightAdView);
    }
}
