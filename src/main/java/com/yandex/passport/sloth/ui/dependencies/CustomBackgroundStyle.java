/*
 * A value holding one background resource id. Equality and hash depend only on that id, and
 * toString gives Custom(backgroundResId=N).
 */
package com.yandex.passport.sloth.ui.dependencies;

public final class CustomBackgroundStyle implements BackgroundStyle {
    public final int backgroundResId;

    public CustomBackgroundStyle(int i) {
        this.backgroundResId = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomBackgroundStyle)) {
            return false;
        }
        // Two separately built instances with the same id count as equal.
        return this.backgroundResId == ((CustomBackgroundStyle) obj).backgroundResId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.backgroundResId);
    }

    @Override
    public String toString() {
        return Z1.n_2.p(new StringBuilder("Custom(backgroundResId="), this.backgroundResId, ')');
    }
}
