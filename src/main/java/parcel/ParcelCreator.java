/*
 * Restores the alert list card's position and the emergency alert's view content from a Parcel for
 * kinds 15 and 16. newArray gives an array of the same type for each kind.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of the alert list card's position; kind is the number each CREATOR passes. */
public final class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 15:
                // The position is stored as its enum constant name, and valueOf fails on any other
                // string.
                return ru.yandex.metro.event.ui.alertlist.CardPosition.valueOf(in.readString());
            case 16:
                // The three strings are read left to right, so the first string read becomes the
                // first constructor argument.
                return new ru.yandex.metro.event.ui.emergency.EmergencyAlertViewContent(in.readString(), in.readString(), in.readString());
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 15:
                return new ru.yandex.metro.event.ui.alertlist.CardPosition[size];
            case 16:
                return new ru.yandex.metro.event.ui.emergency.EmergencyAlertViewContent[size];
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
