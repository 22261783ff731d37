/*
 * Holds an integer width and height. One serialize method handles both directions of an Archive,
 * width first and then height.
 */
package com.yandex.mapkit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Size2u implements Serializable {

    private int width;

    private int height;

    public Size2u(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Size2u() {
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void serialize(Archive archive) {
        // Assigning the result of archive.add lets these two lines both read and write; swapping
        // them would swap the fields.
        this.width = archive.add(this.width);
        this.height = archive.add(this.height);
    }
}
