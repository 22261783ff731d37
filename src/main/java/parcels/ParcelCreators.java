package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.route.ui.details.CardPosition;

/**
 * One creator for several parcelables, the class chosen by kind: 21 reads the route details card's
 * position, which its writeToParcel writes by name. The route list's parcelables (kinds 19, 20,
 * 22-27), of an older version that nothing in the program builds, read nothing here.
 */
@SuppressWarnings("rawtypes")
public final class ParcelCreators implements Parcelable.Creator {
    private final int kind;

    public ParcelCreators(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 21) {
            return CardPosition.valueOf(parcel.readString());
        }
        throw new IllegalArgumentException("Unknown parcel kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 21) {
            return new CardPosition[size];
        }
        throw new IllegalArgumentException("Unknown parcel kind " + kind);
    }
}
