/*
 * Lets Android rebuild RatesInformer objects from a Parcel by delegating to RatesInformer's Parcel
 * constructor, and creates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.searchlib.notification.RatesInformer;

/** The parcel creator of {@link RatesInformer}. */
public final class RatesInformerCreator implements Parcelable.Creator<RatesInformer> {
    @Override
    public RatesInformer createFromParcel(Parcel source) {
        return new RatesInformer(source);
    }

    @Override
    public RatesInformer[] newArray(int size) {
        return new RatesInformer[size];
    }
}
