/*
 * Represents a banner background as either a color or an image URL. The two factories each fill
 * one variant and leave the other null. serialize moves both fields through the archive as
 * nullable values, and it keeps no native object.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ShowcaseBannerBackground implements Serializable {
    /**
     * Sets only color; getUrl on the result returns null.
     */
    public static ShowcaseBannerBackground fromColor(ShowcaseBannerBackgroundColor color) {
        if (color == null)
            throw new IllegalArgumentException("Variant value \"color\" cannot be null");
        ShowcaseBannerBackground unionValue = new ShowcaseBannerBackground();
        unionValue.color = color;
        return unionValue;
    }

    /**
     * Sets only url; getColor on the result returns null.
     */
    public static ShowcaseBannerBackground fromUrl(String url) {
        if (url == null)
            throw new IllegalArgumentException("Variant value \"url\" cannot be null");
        ShowcaseBannerBackground unionValue = new ShowcaseBannerBackground();
        unionValue.url = url;
        return unionValue;
    }

    public ShowcaseBannerBackgroundColor getColor() {
        return this.color;
    }
    private ShowcaseBannerBackgroundColor color = null;

    public String getUrl() {
        return this.url;
    }
    private String url = null;

    
    /**
     * Both fields pass through the archive as nullable, color first and then url, whichever
     * variant is set.
     */
    public void serialize(Archive archive) {
        this.color = archive.add(this.color, true, ShowcaseBannerBackgroundColor.class);
        this.url = archive.add(this.url, true);
    }
    
}
