// Stand-in for the maker's scheme library (native code not available): a plain value struct.
package com.yandex.metrokit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ScreenRect implements Serializable {
    private float x;
    private float y;
    private float width;
    private float height;

    public ScreenRect() {
    }

    public ScreenRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public void serialize(Archive archive) {
        x = archive.add(x);
        y = archive.add(y);
        width = archive.add(width);
        height = archive.add(height);
    }
}
