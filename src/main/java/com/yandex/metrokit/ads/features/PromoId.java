/*
 * Wraps one required string value with no native backing, serialized as a single archive entry.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class PromoId implements Serializable {
    private String value;
    
    public PromoId(String value) {
        if (value == null) {
            throw new IllegalArgumentException("Required field \"value\" cannot be null");
        }
        this.value = value;
    }

    public PromoId() {
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public void serialize(Archive archive) {
        // One add call serves both directions, and its result is assigned back to value.
        this.value = (String)(String)archive.add((String)this.value, false);
    }
}
