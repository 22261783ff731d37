/*
 * Lets Android rebuild RatesInformer.RatesItem values from a Parcel through the item's Parcel
 * constructor, and supplies typed arrays of the requested size for parcelled arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.searchlib.notification.RatesInformer;

/** The parcel creator of a rates informer item. */
public final class RatesItemCreator implements Parcelable.Creator<RatesInformer.RatesItem> {
    @Override
    public RatesInformer.RatesItem createFromParcel(Parcel source) {
        return new RatesInformer.RatesItem(source);
    }

    @Override
    public RatesInformer.RatesItem[] newArray(int size) {
        return new RatesInformer.RatesItem[size];
    }
}
