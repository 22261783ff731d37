/*
 * Immutable value describing one distance formatting rule: a starting value, a step size, a
 * divider, a count of fraction digits and a format id. Equality, hashing and the text form all
 * cover the same five fields, so two rules built from the same numbers are interchangeable.
 */
package scheme.distance;

import app.dispatch.HashHelper;

import util.StringBuilderHelper;

public final class DistanceFormat {
    public final double appliesFrom;
    public final int fractionDigits;
    public final int formatResId;
    public final double stepSize;
    public final double divider;

    public DistanceFormat(double appliesFrom, double stepSize, double divider, int fractionDigits, int formatResId) {
        this.appliesFrom = appliesFrom;
        this.stepSize = stepSize;
        this.divider = divider;
        this.fractionDigits = fractionDigits;
        this.formatResId = formatResId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DistanceFormat)) {
            return false;
        }
        DistanceFormat distanceFormat = (DistanceFormat) object;
        // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // which stays consistent with Double.hashCode in hashCode.
        return Double.compare(this.appliesFrom, distanceFormat.appliesFrom) == 0 && Double.compare(this.stepSize, distanceFormat.stepSize) == 0 && Double.compare(this.divider, distanceFormat.divider) == 0 && this.fractionDigits == distanceFormat.fractionDigits && this.formatResId == distanceFormat.formatResId;
    }

    @Override
    public final int hashCode() {
        // Folds appliesFrom, stepSize and divider with the multiply-by-31 chain, then mixes in
        // fractionDigits and formatResId.
        int result = (Double.hashCode(this.divider) + (Double.hashCode(this.stepSize) + Double.hashCode(this.appliesFrom) * 31) * 31) * 31;
        return Integer.hashCode(this.formatResId) + HashHelper.mixHash(this.fractionDigits, result, 31);
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.build(new StringBuilder("DistanceFormat(appliesFrom=").append(this.appliesFrom).append(", stepSize=").append(this.stepSize).append(", divider=").append(this.divider).append(", fractionDigits=").append(this.fractionDigits).append(", formatResId="), this.formatResId, ")");
    }
}
