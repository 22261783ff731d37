// Stand-in for the maker's runtime: archives list elements that are screen points (x, y).
package com.yandex.runtime.bindings;

import android.graphics.PointF;

public class PointHandler implements ArchivingHandler<PointF> {
    @Override
    public PointF add(PointF value, Archive archive) {
        float x = archive.add(value == null ? 0f : value.x);
        float y = archive.add(value == null ? 0f : value.y);
        return archive.isReader() ? new PointF(x, y) : value;
    }
}
