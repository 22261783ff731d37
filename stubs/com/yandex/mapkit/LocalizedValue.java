package com.yandex.mapkit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/** Stand-in for the maker's map SDK struct (not in the tree): a measure's value (a driving route's time, read by the taxi route). */
public final class LocalizedValue implements Serializable {
    private double value;

    public LocalizedValue() {
    }

    public LocalizedValue(double value) {
        this.value = value;
    }

    /** The measure in its unit (seconds for a time). */
    public double getValue() {
        return value;
    }

    @Override
    public void serialize(Archive archive) {
    }
}
