package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.route.ui.details.CardPosition;
import ru.yandex.metro.route.ui.list.SavedOverTopBannerViewState;

/**
 * One creator for several parcelables, the class chosen by kind: 21 reads the route details card's
 * position, which its writeToParcel writes by name; 23 the older saved over-top banner state (one int). The
 * older route list's other parcelables (kinds 19, 20, 22, 24-27), which nothing parcels, read nothing here.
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
        if (kind == 23) {
            return new SavedOverTopBannerViewState(parcel.readInt() != 0);
        }
        throw new IllegalArgumentException("Unknown parcel kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 21) {
            return new CardPosition[size];
        }
        if (kind == 23) {
            return new SavedOverTopBannerViewState[size];
        }
        throw new IllegalArgumentException("Unknown parcel kind " + kind);
    }
}
