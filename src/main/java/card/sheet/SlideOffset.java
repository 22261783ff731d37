/*
 * Immutable pair of slide offsets, compared by value.
 */
package card.sheet;

public final class SlideOffset {
    public final float globalTopOffset;
    public final float stateOffset;

    /**
     * Arguments come as stateOffset then globalTopOffset, the reverse of the field order.
     */
    public SlideOffset(float stateOffset, float globalTopOffset) {
        this.stateOffset = stateOffset;
        this.globalTopOffset = globalTopOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlideOffset)) {
            return false;
        }
        SlideOffset slideOffset = (SlideOffset) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, and
        // Float.hashCode follows the same bits, which keeps hashCode consistent with equals.
        return Float.compare(this.stateOffset, slideOffset.stateOffset) == 0 && Float.compare(this.globalTopOffset, slideOffset.globalTopOffset) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.globalTopOffset) + (Float.hashCode(this.stateOffset) * 31);
    }

    @Override
    public final String toString() {
        return "SlideOffset(stateOffset=" + this.stateOffset + ", globalTopOffset=" + this.globalTopOffset + ")";
    }
}
