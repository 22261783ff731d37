/*
 * An immutable pair of int width and height, whose equality requires both values to match.
 */
package com.yandex.passport.api;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Size)) {
            return false;
        }
        Size size = (Size) other;
        if (this.width != size.width) {
            return false;
        }
        return this.height == size.height;
    }

    public final int hashCode() {
        // Computes width times 31 plus height, with int overflow wrapping. For example, width 2
        // and height 3 give 62 + 3 = 65, while the swapped pair gives 93 + 2 = 95.
        return Integer.hashCode(this.height) + Integer.hashCode(this.width) * 31;
    }

    public final String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ')';
    }
}
