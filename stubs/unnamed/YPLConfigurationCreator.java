package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.promolib.YPLConfiguration;

/** Stand-in for the maker's old promo library's parcel creator of its configuration (not in the tree). */
public final class YPLConfigurationCreator implements Parcelable.Creator<YPLConfiguration> {
    @Override
    public YPLConfiguration createFromParcel(Parcel parcel) {
        return new YPLConfiguration(parcel);
    }

    @Override
    public YPLConfiguration[] newArray(int size) {
        return new YPLConfiguration[size];
    }
}
