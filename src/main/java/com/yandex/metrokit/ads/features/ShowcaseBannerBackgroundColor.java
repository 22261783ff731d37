/*
 * Wraps a single int as a banner background color value, and serialize moves that int through the
 * archive.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ShowcaseBannerBackgroundColor implements Serializable {
    public ShowcaseBannerBackgroundColor(int value) {
        this.value = value;
    }

    /**
     * Leaves value at 0 until serialize reads it.
     */
    public ShowcaseBannerBackgroundColor() {
    }

    public int getValue() {
        return this.value;
    }
    private int value;

    
    public void serialize(Archive archive) {
        this.value = archive.add(this.value);
    }
    
}
