/*
 * Value holder for four int insets; equality, hashing and text all use every field, in left, top,
 * right, bottom order.
 */
package app.ui.compose;

import app.reader.BundleReader;

public final class InsetsValues {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Arguments come in left, top, right, bottom order, unlike the field declaration order.
     */
    public InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsetsValues)) {
            return false;
        }
        InsetsValues insetsValues = (InsetsValues) other;
        if (this.left != insetsValues.left || this.top != insetsValues.top || this.right != insetsValues.right || this.bottom != insetsValues.bottom) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: left 1, top 2, right 3, bottom 4 gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InsetsValues(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        // The bottom value and the closing parenthesis are handed to BundleReader.appendChar,
        // whose return value is the final string.
        return BundleReader.appendChar(sb, this.bottom, ')');
    }
}
