/*
 * Immutable record of one bidirectional text run: its start and end offsets and whether it is
 * right-to-left, with value equality over all three fields.
 */
package text.compat;

import app.dispatch.HashHelper;

import util.HashUtils;

public final class BidiRun {
    public final int end;
    public final boolean isRtl;
    public final int start;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BidiRun)) {
            return false;
        }
        BidiRun bidiRun = (BidiRun) object;
        return this.start == bidiRun.start && this.end == bidiRun.end && this.isRtl == bidiRun.isRtl;
    }

    @Override
    public final int hashCode() {
        // Combines start, end and isRtl, so runs that are equal under equals always hash equally.
        return Boolean.hashCode(this.isRtl) + HashHelper.mixHash(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndBuild(new StringBuilder("BidiRun(start=").append(this.start).append(", end=").append(this.end).append(", isRtl="), this.isRtl, ')');
    }
}
