/*
 * An immutable pair of width and height. Equality needs both values to match, and toString gives
 * Size(width=W, height=H).
 */
package com.yandex.passport.sloth.ui.dependencies;

public final class Size {
    public final int height;
    public final int width;

    /**
     * The first argument is the width and the second is the height.
     */
    public Size(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size)) {
            return false;
        }
        Size size = (Size) obj;
        return this.width == size.width && this.height == size.height;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the width plus the height, so a size of -2 by -2 gives -64.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sbSb = new StringBuilder("Size(width=");
        sbSb.append(this.width);
        sbSb.append(", height=");
        return Z1.n_2.p(sbSb, this.height, ')');
    }
}
