/*
 * Restores the station, special-station and station-entrance cards' positions from a Parcel by
 * enum constant name. Kinds 22, 25 or 26 pick the enum, and newArray matches each kind with an
 * array of that same enum.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of the cards' positions; kind is the number each CREATOR passes. */
public final class IndexedCreator implements Parcelable.Creator {
    private final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 22:
                // valueOf throws IllegalArgumentException for a name that has no constant and
                // NullPointerException for a null string, so the parcel must hold an exact
                // constant name.
                return ru.yandex.metro.special.ui.station.CardPosition.valueOf(in.readString());
            case 25:
                return ru.yandex.metro.station.ui.CardPosition.valueOf(in.readString());
            case 26:
                return ru.yandex.metro.stationentrances.ui.CardPosition.valueOf(in.readString());
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 22:
                return new ru.yandex.metro.special.ui.station.CardPosition[size];
            case 25:
                return new ru.yandex.metro.station.ui.CardPosition[size];
            case 26:
                return new ru.yandex.metro.stationentrances.ui.CardPosition[size];
            // Every kind other than these three is refused here, including the numbers between
            // them.
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
