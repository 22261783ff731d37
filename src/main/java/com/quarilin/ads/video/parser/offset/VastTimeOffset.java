/*
 * Holds a VAST event time offset as a unit plus a float value and carries it across Android
 * Parcels. writeToParcel writes the unit's ordinal (or -1 for a null unit) and then the value, and
 * the Parcel constructor reads them back in that same order, so the two must change together;
 * CREATOR hands each parcel to that constructor.
 */
package com.quarilin.ads.video.parser.offset;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data model for the time offset of some event as it defined in VAST document.
 */
public class VastTimeOffset implements Parcelable {
    private final Unit unit;
    private final float value;

    public VastTimeOffset(Unit unit, float value) {
        this.unit = unit;
        this.value = value;
    }

    public VastTimeOffset(Parcel in) {
        int tmpType = in.readInt();
        // -1 decodes back to a null unit; any other int indexes Unit.values(), so reordering or
        // inserting enum constants changes how previously written parcels decode.
        unit = tmpType == -1 ? null : Unit.values()[tmpType];
        value = in.readFloat();
    }

    public final Unit getUnit() {
        return unit;
    }

    public final float getValue() {
        return value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(unit == null ? -1 : unit.ordinal());
        dest.writeFloat(value);
    }

    public static final Creator<VastTimeOffset> CREATOR = new Creator<VastTimeOffset>() {
        @Override
        public VastTimeOffset createFromParcel(Parcel in) {
            return new VastTimeOffset(in);
        }

        @Override
        public VastTimeOffset[] newArray(int size) {
            return new VastTimeOffset[size];
        }
    };

    /**
     * Units of measurement.
     */
    public enum Unit {
        MILLISECONDS,
        PERCENTS,
        POSITION
    }
}
