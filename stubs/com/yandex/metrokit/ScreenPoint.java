// Stand-in for the maker's scheme library (native code not available): a plain value struct.
package com.yandex.metrokit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ScreenPoint implements Serializable {
    private float x;
    private float y;

    public ScreenPoint() {
    }

    public ScreenPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public void serialize(Archive archive) {
        x = archive.add(x);
        y = archive.add(y);
    }
}
