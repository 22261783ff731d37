package com.yandex.metrica.ads;

/**
 * Object representing size of ad view
 */
public final class AdSize extends AdSizeBase {
    /**
     * Full width value
     */
    public static final int FULL_WIDTH = -1;
    /**
     * Full height value
     */
    public static final int FULL_HEIGHT = -2;
    /**
     * AdSize for banner AdView
     */
    public static final AdSize BANNER = new AdSize(320, 50);

    /**
     * Full width and full height AdSize
     */
    static final AdSize FULL_SIZE = new AdSize(FULL_WIDTH, FULL_HEIGHT);

    public AdSize(int widthAdView, int heightAdView) {
        super(widthAdView, heightAdView);
    }
}
