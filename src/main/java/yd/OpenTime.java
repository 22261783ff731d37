package yd;

/**
 * The time at which the metro opens again (the older taxi banner's state, TaxiBannerState); its
 * parcel form is the one int toInt gives.
 */
public final class OpenTime {
    public final int value;

    public OpenTime(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OpenTime && ((OpenTime) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "OpenTime(" + value + ")";
    }
}
