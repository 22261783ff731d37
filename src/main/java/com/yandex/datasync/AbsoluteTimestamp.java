/*
 * Wraps a single long timestamp value, set either through the constructor or by serialize(Archive)
 * on an instance made with the no-argument constructor.
 */
package com.yandex.datasync;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class AbsoluteTimestamp implements Serializable {
    private long value;

    public AbsoluteTimestamp(long value) {
        this.value = value;
    }

    /**
     * @return Timestamp value.
     */
    public long getValue() {
        return value;
    }

    /** @hide */
    @Override
    public void serialize(Archive archive) {
        // The archive's return value is written back into the field, so whatever the archive
        // returns replaces the current value.
        value = archive.add(value);
    }

    /** @hide */
    public AbsoluteTimestamp() {}
}
