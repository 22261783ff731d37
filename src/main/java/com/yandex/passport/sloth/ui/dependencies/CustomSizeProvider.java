/*
 * A size provider for a fixed width and height in pixels. getSize builds a new Size from the two
 * values on each call, and equality, hash and toString all use both values.
 */
package com.yandex.passport.sloth.ui.dependencies;

public final class CustomSizeProvider implements SizeProvider {
    public final int heightPx;
    public final int widthPx;

    /**
     * The first argument is the width and the second is the height.
     */
    public CustomSizeProvider(int i, int i2) {
        this.widthPx = i;
        this.heightPx = i2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomSizeProvider)) {
            return false;
        }
        CustomSizeProvider customSizeProvider = (CustomSizeProvider) obj;
        return this.widthPx == customSizeProvider.widthPx && this.heightPx == customSizeProvider.heightPx;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the width plus the height, so a width of 2 and a height of 3 gives
        // 65.
        return Integer.hashCode(this.heightPx) + (Integer.hashCode(this.widthPx) * 31);
    }

    @Override
    public Size getSize() {
        return new Size(this.widthPx, this.heightPx);
    }

    @Override
    public String toString() {
        StringBuilder sbSb = new StringBuilder("Custom(widthPx=");
        sbSb.append(this.widthPx);
        sbSb.append(", heightPx=");
        return Z1.n_2.p(sbSb, this.heightPx, ')');
    }
}
